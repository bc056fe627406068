/*
 * Binds the articles tab: a Banner, an indicator LinearLayout, article and video RecyclerViews
 * each with change and more buttons, and two container frames. All ten views are found once in the
 * constructor. This class sets no adapter or banner content, so the lists stay empty until other
 * code fills them.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import wczh.jhxd.cysdm.R;

public class FragmentArticleBinding extends ViewDataBinding {
    public final Banner banner;
    public final FrameLayout event1Container;
    public final FrameLayout event5Container;
    public final View ivArticleChange;
    public final View ivArticleMore;
    public final View ivVideoChange;
    public final View ivVideoMore;
    /**
     * Kept apart from the Banner; nothing here links the two.
     */
    public final LinearLayout llIndicator;
    public final RecyclerView rvArticle;
    public final RecyclerView rvVideo;

    public FragmentArticleBinding(View root) {
        super(root);
        banner = root.findViewById(R.id.banner);
        event1Container = root.findViewById(R.id.event1Container);
        event5Container = root.findViewById(R.id.event5Container);
        ivArticleChange = root.findViewById(R.id.ivArticleChange);
        ivArticleMore = root.findViewById(R.id.ivArticleMore);
        ivVideoChange = root.findViewById(R.id.ivVideoChange);
        ivVideoMore = root.findViewById(R.id.ivVideoMore);
        llIndicator = root.findViewById(R.id.llIndicator);
        rvArticle = root.findViewById(R.id.rvArticle);
        rvVideo = root.findViewById(R.id.rvVideo);
    }
}
