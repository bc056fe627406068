/*
 * Finds the picture viewer's back button and its ImageView under the root, once, at construction.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import wczh.jhxd.cysdm.R;

public class ActivitySeePicBinding extends ViewDataBinding {
    public final View ivSeePicBack;
    public final ImageView ivSeePicImage;

    public ActivitySeePicBinding(View root) {
        super(root);
        ivSeePicBack = root.findViewById(R.id.ivSeePicBack);
        ivSeePicImage = root.findViewById(R.id.ivSeePicImage);
    }
}
