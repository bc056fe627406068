package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import wczh.jhxd.cysdm.R;

public class DialogMoreBinding extends ViewDataBinding {
    public final View a;
    public final View b;

    public DialogMoreBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivMoreClean);
        b = root.findViewById(R.id.ivMoreSave);
    }
}
