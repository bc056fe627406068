/*
 * Binds the sticker screen: a ZoomImageViewBase, a StickerView, the rvSticker list, the
 * event1Container frame and back, share and confirm buttons. Both image views come from the
 * imgedit library. Their classes must match the layout's tags, or the constructor throws
 * ClassCastException when assigning the generic findViewById result.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ZoomImageViewBase;

import wczh.jhxd.cysdm.R;

public class CartoonStickerBinding extends ViewDataBinding {
    public final FrameLayout event1Container;
    public final View ivCartoonStickerBack;
    public final View ivCartoonStickerShare;
    public final RecyclerView rvSticker;
    public final StickerView stickerView;
    public final View tvCartoonStickerConfirm;
    public final ZoomImageViewBase zoomImageView;

    public CartoonStickerBinding(View root) {
        super(root);
        event1Container = root.findViewById(R.id.event1Container);
        ivCartoonStickerBack = root.findViewById(R.id.ivCartoonStickerBack);
        ivCartoonStickerShare = root.findViewById(R.id.ivCartoonStickerShare);
        rvSticker = root.findViewById(R.id.rvSticker);
        stickerView = root.findViewById(R.id.stickerView);
        tvCartoonStickerConfirm = root.findViewById(R.id.tvCartoonStickerConfirm);
        zoomImageView = root.findViewById(R.id.zoomImageView);
    }
}
