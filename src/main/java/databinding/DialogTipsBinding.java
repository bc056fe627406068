package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import wczh.jhxd.cysdm.R;

public class DialogTipsBinding extends ViewDataBinding {
    public final View a;
    public final View b;

    public DialogTipsBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivTipsCancel);
        b = root.findViewById(R.id.ivTipsConfirm);
    }
}
