package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import wczh.jhxd.cysdm.R;

public class DialogSeeBinding extends ViewDataBinding {
    public final ImageView a;

    public DialogSeeBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivSeeImage);
    }
}
