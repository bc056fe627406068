/*
 * Binds the split cartoon screen: a GPUImageView, a container FrameLayout, a SeekBar and back,
 * save and share buttons. The SeekBar is only found here; its range and change listener come from
 * the layout or from other code, never from this class.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import wczh.jhxd.cysdm.R;

public class ActivitySplitCartoonBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final GPUImageView gpuImageView;
    public final View ivSplitCartoonBack;
    public final View ivSplitCartoonSave;
    public final View ivSplitCartoonShare;
    public final SeekBar sbSplitCartoon;

    public ActivitySplitCartoonBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        gpuImageView = root.findViewById(R.id.gpuImageView);
        ivSplitCartoonBack = root.findViewById(R.id.ivSplitCartoonBack);
        ivSplitCartoonSave = root.findViewById(R.id.ivSplitCartoonSave);
        ivSplitCartoonShare = root.findViewById(R.id.ivSplitCartoonShare);
        sbSplitCartoon = root.findViewById(R.id.sbSplitCartoon);
    }
}
