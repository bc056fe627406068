/*
 * Binds the photo-to-cartoon screen: a GPUImageView and a CartoonImageView, a container frame, a
 * line size layout with its SeekBar, and the two style TextViews. It also holds the again, back,
 * save and share buttons. The constructor only finds views; it sets no visibility, listener or
 * image, so which style view shows is decided outside this class.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.stark.cartoonutil.lib.view.CartoonImageView;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import wczh.jhxd.cysdm.R;

public class ActivityPicCartoonBinding extends ViewDataBinding {
    public final GPUImageView animaStyleView;
    public final FrameLayout container;
    public final CartoonImageView handStyleView;
    public final View ivPicCartoonAgain;
    public final View ivPicCartoonBack;
    public final View ivPicCartoonSave;
    public final View ivPicCartoonShare;
    /**
     * Only a View is kept, so its visibility can be toggled as a whole, but layout methods need a
     * cast.
     */
    public final View lineSizeLayout;
    public final SeekBar lineSizeSeekBar;
    public final TextView tvPicCartoonAnimaStyle;
    public final TextView tvPicCartoonHandStyle;

    public ActivityPicCartoonBinding(View root) {
        super(root);
        animaStyleView = root.findViewById(R.id.animaStyleView);
        container = root.findViewById(R.id.container);
        handStyleView = root.findViewById(R.id.handStyleView);
        ivPicCartoonAgain = root.findViewById(R.id.ivPicCartoonAgain);
        ivPicCartoonBack = root.findViewById(R.id.ivPicCartoonBack);
        ivPicCartoonSave = root.findViewById(R.id.ivPicCartoonSave);
        ivPicCartoonShare = root.findViewById(R.id.ivPicCartoonShare);
        lineSizeLayout = root.findViewById(R.id.lineSizeLayout);
        lineSizeSeekBar = root.findViewById(R.id.lineSizeSeekBar);
        tvPicCartoonAnimaStyle = root.findViewById(R.id.tvPicCartoonAnimaStyle);
        tvPicCartoonHandStyle = root.findViewById(R.id.tvPicCartoonHandStyle);
    }
}
