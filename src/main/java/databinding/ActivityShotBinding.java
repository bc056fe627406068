/*
 * Keeps the capture screen's camera frame and back button, found by id once when the binding is
 * built.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import wczh.jhxd.cysdm.R;

public class ActivityShotBinding extends ViewDataBinding {
    public final FrameLayout flShotCamera;
    public final View ivShotBack;

    public ActivityShotBinding(View root) {
        super(root);
        flShotCamera = root.findViewById(R.id.flShotCamera);
        ivShotBack = root.findViewById(R.id.ivShotBack);
    }
}
