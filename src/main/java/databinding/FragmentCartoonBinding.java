package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import wczh.jhxd.cysdm.R;

public class FragmentCartoonBinding extends ViewDataBinding {
    public final FrameLayout a;
    public final FrameLayout b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;

    public FragmentCartoonBinding(View root) {
        super(root);
        a = root.findViewById(R.id.event1Container);
        b = root.findViewById(R.id.event5Container);
        c = root.findViewById(R.id.ivCartoonBg);
        d = root.findViewById(R.id.ivCartoonShot);
        e = root.findViewById(R.id.ivCartoonSplit);
        f = root.findViewById(R.id.ivCartoonSticker);
        g = root.findViewById(R.id.ivPic2Cartoon);
    }
}
