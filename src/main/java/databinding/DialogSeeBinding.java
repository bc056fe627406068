/*
 * Holds the see dialog's single ImageView, looked up once under the given root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import wczh.jhxd.cysdm.R;

public class DialogSeeBinding extends ViewDataBinding {
    public final ImageView ivSeeImage;

    public DialogSeeBinding(View root) {
        super(root);
        ivSeeImage = root.findViewById(R.id.ivSeeImage);
    }
}
