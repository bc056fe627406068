/*
 * Binds the colour dialog: red, green and blue SeekBars, each with its own TextView, plus an
 * EditText, a preview View, a confirm button and a RecyclerView. Declaration order is not grouped
 * by colour, and it does not matter, since each findViewById is independent of the others. The
 * preview and confirm are plain Views, enough for a background or a click listener.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import wczh.jhxd.cysdm.R;

public class DialogColorBinding extends ViewDataBinding {
    public final SeekBar blueSeekBar;
    public final TextView tvColorBlue;
    public final EditText etColor;
    public final SeekBar greenSeekBar;
    public final TextView tvColorGreen;
    public final View ivColorConfirm;
    public final View vColorPreview;
    public final SeekBar redSeekBar;
    public final TextView tvColorRed;
    public final RecyclerView rvColor;

    public DialogColorBinding(View root) {
        super(root);
        blueSeekBar = root.findViewById(R.id.blueSeekBar);
        tvColorBlue = root.findViewById(R.id.tvColorBlue);
        etColor = root.findViewById(R.id.etColor);
        greenSeekBar = root.findViewById(R.id.greenSeekBar);
        tvColorGreen = root.findViewById(R.id.tvColorGreen);
        ivColorConfirm = root.findViewById(R.id.ivColorConfirm);
        vColorPreview = root.findViewById(R.id.vColorPreview);
        redSeekBar = root.findViewById(R.id.redSeekBar);
        tvColorRed = root.findViewById(R.id.tvColorRed);
        rvColor = root.findViewById(R.id.rvColor);
    }
}
