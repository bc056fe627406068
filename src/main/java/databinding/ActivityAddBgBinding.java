/*
 * Looks up the add-background screen's views once, by id in R, under the given root and keeps them
 * in final fields. A field whose id is absent from the inflated layout is null. A typed field
 * whose view has another class throws ClassCastException here, because the generic findViewById
 * casts at assignment.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import wczh.jhxd.cysdm.R;

public class ActivityAddBgBinding extends ViewDataBinding {
    public final FrameLayout flAddBg;
    public final View ivAddBgBack;
    public final ImageView ivAddBgImg;
    public final View ivAppBgShare;
    public final RecyclerView rvAddBg;
    public final SeekBar sbAddBgZoom;
    public final View tvAddBgConfirm;

    public ActivityAddBgBinding(View root) {
        super(root);
        flAddBg = root.findViewById(R.id.flAddBg);
        ivAddBgBack = root.findViewById(R.id.ivAddBgBack);
        ivAddBgImg = root.findViewById(R.id.ivAddBgImg);
        ivAppBgShare = root.findViewById(R.id.ivAppBgShare);
        rvAddBg = root.findViewById(R.id.rvAddBg);
        sbAddBgZoom = root.findViewById(R.id.sbAddBgZoom);
        tvAddBgConfirm = root.findViewById(R.id.tvAddBgConfirm);
    }
}
