/*
 * Finds the more dialog's two buttons, clean and save, under the dialog's root, once at
 * construction.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import wczh.jhxd.cysdm.R;

public class DialogMoreBinding extends ViewDataBinding {
    public final View ivMoreClean;
    public final View ivMoreSave;

    public DialogMoreBinding(View root) {
        super(root);
        ivMoreClean = root.findViewById(R.id.ivMoreClean);
        ivMoreSave = root.findViewById(R.id.ivMoreSave);
    }
}
