/*
 * Finds the tips dialog's cancel and confirm buttons under the root; both plain Views, enough for
 * click listeners.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import wczh.jhxd.cysdm.R;

public class DialogTipsBinding extends ViewDataBinding {
    public final View ivTipsCancel;
    public final View ivTipsConfirm;

    public DialogTipsBinding(View root) {
        super(root);
        ivTipsCancel = root.findViewById(R.id.ivTipsCancel);
        ivTipsConfirm = root.findViewById(R.id.ivTipsConfirm);
    }
}
