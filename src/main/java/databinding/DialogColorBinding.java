package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import wczh.jhxd.cysdm.R;

public class DialogColorBinding extends ViewDataBinding {
    public final SeekBar a;
    public final TextView b;
    public final EditText c;
    public final SeekBar d;
    public final TextView e;
    public final View f;
    public final View g;
    public final SeekBar h;
    public final TextView i;
    public final RecyclerView j;

    public DialogColorBinding(View root) {
        super(root);
        a = root.findViewById(R.id.blueSeekBar);
        b = root.findViewById(R.id.tvColorBlue);
        c = root.findViewById(R.id.etColor);
        d = root.findViewById(R.id.greenSeekBar);
        e = root.findViewById(R.id.tvColorGreen);
        f = root.findViewById(R.id.ivColorConfirm);
        g = root.findViewById(R.id.vColorPreview);
        h = root.findViewById(R.id.redSeekBar);
        i = root.findViewById(R.id.tvColorRed);
        j = root.findViewById(R.id.rvColor);
    }
}
