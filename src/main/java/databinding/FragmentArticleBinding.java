package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import wczh.jhxd.cysdm.R;

public class FragmentArticleBinding extends ViewDataBinding {
    public final Banner a;
    public final FrameLayout b;
    public final FrameLayout c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final LinearLayout h;
    public final RecyclerView i;
    public final RecyclerView j;

    public FragmentArticleBinding(View root) {
        super(root);
        a = root.findViewById(R.id.banner);
        b = root.findViewById(R.id.event1Container);
        c = root.findViewById(R.id.event5Container);
        d = root.findViewById(R.id.ivArticleChange);
        e = root.findViewById(R.id.ivArticleMore);
        f = root.findViewById(R.id.ivVideoChange);
        g = root.findViewById(R.id.ivVideoMore);
        h = root.findViewById(R.id.llIndicator);
        i = root.findViewById(R.id.rvArticle);
        j = root.findViewById(R.id.rvVideo);
    }
}
