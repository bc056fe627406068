/*
 * Binds the gallery screen: a RecyclerView, back, delete and ivGalleryManger buttons, and a
 * container frame. The buttons are plain Views, enough for listeners and visibility. The
 * constructor sets neither, so both come from the layout or from the screen's code.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import wczh.jhxd.cysdm.R;

public class GalleryBinding extends ViewDataBinding {
    public final FrameLayout event1Container;
    public final View ivGalleryBack;
    public final View ivGalleryDelete;
    public final View ivGalleryManger;
    public final RecyclerView rvGallery;

    public GalleryBinding(View root) {
        super(root);
        event1Container = root.findViewById(R.id.event1Container);
        ivGalleryBack = root.findViewById(R.id.ivGalleryBack);
        ivGalleryDelete = root.findViewById(R.id.ivGalleryDelete);
        ivGalleryManger = root.findViewById(R.id.ivGalleryManger);
        rvGallery = root.findViewById(R.id.rvGallery);
    }
}
