/*
 * Bottom-anchored dialog for choosing a colour in three ways: red, green and blue sliders, a hex
 * text field, and a grid of preset swatches. Slider moves and swatch taps both write their hex
 * into the text field. That field is the only value confirm reads, and confirm hands it to the
 * listener with a leading "#". The preview view is repainted from whichever source changed last.
 */
package flc.ast.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import util.FrameColorUtil;

import app.adapter.FrameAdapter;

import databinding.DialogColorBinding;

import flc.ast.bean.FrameBean;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.base.BaseSmartDialog;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import wczh.jhxd.cysdm.R;

public class ColorDialog extends BaseSmartDialog<DialogColorBinding> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnItemClickListener {
    /**
     * Null until setListener is called. Without it, confirm still validates and dismisses but
     * reports nothing.
     */
    private OnColorSelectListener listener;
    /**
     * Current slider values, passed to Color.rgb and COLOR_STRING_FORMAT. They are only updated by
     * onProgressChanged, so a typed value or swatch tap leaves them unchanged.
     */
    private int red;
    private int green;
    private int blue;
    /**
     * Two lowercase, zero-padded hex digits per channel. For 255, 0, 0 it gives "ff0000", and for
     * 10, 11, 12 it gives "0a0b0c".
     */
    private static final String COLOR_STRING_FORMAT = "%02x%02x%02x";

    private List<FrameBean> mFrameBeanList;
    private FrameAdapter mFrameAdapter;
    /**
     * Index of the swatch last marked selected, kept so the next tap can clear it. It starts at 0.
     */
    private int tmpFramePos;

  
    
    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_color;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public ColorDialog(Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        // The dialog opens on pure red.
        red = 255;
        green = 0;
        blue = 0;
        mFrameBeanList = new ArrayList<>();
        tmpFramePos=0;
        // The progress is set before the slider listeners are attached below, so onProgressChanged
        // does not run here. That is why the preview and text are filled in directly on the next
        // two lines.
        mDataBinding.redSeekBar.setProgress(red);
        mDataBinding.greenSeekBar.setProgress(green);
        mDataBinding.blueSeekBar.setProgress(blue);
        mDataBinding.vColorPreview.setBackgroundColor(Color.rgb(red, green, blue));
        mDataBinding.etColor.setText(String.format(COLOR_STRING_FORMAT, red, green, blue));

        mDataBinding.ivColorConfirm.setOnClickListener(this);
        mDataBinding.redSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.greenSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.blueSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.etColor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The preview is parsed from the typed text, which is the colour confirm returns.
                // It is only repainted once exactly six characters are present.
                if (editable.length() == 6) {
                    mDataBinding.vColorPreview.setBackgroundColor(Color.parseColor("#" + editable));
                }
            }
        });

        // Eight swatches per row, so the sixteen presets below fill two rows.
        mDataBinding.rvColor.setLayoutManager(new GridLayoutManager(getContext(), 8));
        mFrameAdapter = new FrameAdapter();
        mDataBinding.rvColor.setAdapter(mFrameAdapter);
        mFrameAdapter.setOnItemClickListener(this);
        // Runs last because getFrameData hands the list to mFrameAdapter, which must already
        // exist.
        getFrameData();
    }
    /**
     * Fills mFrameBeanList with the preset colours through FrameColorUtil, then gives the list to
     * the adapter for display.
     */
    private void getFrameData() {
        FrameColorUtil.addColor("#FFFFFF", mFrameBeanList);
        FrameColorUtil.addColor("#000000", mFrameBeanList);
        FrameColorUtil.addColor("#FFDF8D", mFrameBeanList);
        FrameColorUtil.addColor("#3A52BD", mFrameBeanList);
        FrameColorUtil.addColor("#9BA9DE", mFrameBeanList);
        FrameColorUtil.addColor("#00B8AB", mFrameBeanList);
        FrameColorUtil.addColor("#63CDC3", mFrameBeanList);
        FrameColorUtil.addColor("#CDA163", mFrameBeanList);
        FrameColorUtil.addColor("#FF6159", mFrameBeanList);
        FrameColorUtil.addColor("#FF5592", mFrameBeanList);
        FrameColorUtil.addColor("#D990DE", mFrameBeanList);
        FrameColorUtil.addColor("#8455C7", mFrameBeanList);
        FrameColorUtil.addColor("#4C78FF", mFrameBeanList);
        FrameColorUtil.addColor("#00E9FF", mFrameBeanList);
        FrameColorUtil.addColor("#BEE29E", mFrameBeanList);
        FrameColorUtil.addColor("#9AFFDA", mFrameBeanList);
        mFrameAdapter.setList(mFrameBeanList);
    }

    @Override
    public void onClick(View view) {
        // Checks run in order: empty text, then fewer than six characters. Each shows its own tip
        // and returns with the dialog still open.
        if (view.getId() == R.id.ivColorConfirm) {
            String color = mDataBinding.etColor.getText().toString();
            if (TextUtils.isEmpty(color)) {
                ToastUtils.showShort(R.string.et_color_tips);
                return;
            }
            if (color.length() < 6) {
                ToastUtils.showShort(R.string.color_tips2);
                return;
            }
            // The dialog is dismissed before the listener is told. If no listener is set, confirm
            // only closes the dialog.
            dismiss();
            if (listener != null) {
                listener.onColorSelect("#" + color);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The previous swatch is cleared before the new one is set, so tapping the same swatch
        // twice leaves it selected. notifyDataSetChanged then redraws the whole grid.
        FrameBean frameBean=mFrameAdapter.getItem(position);
        mFrameAdapter.getItem(tmpFramePos).setSelected(false);
        frameBean.setSelected(true);
        tmpFramePos=position;
        mFrameAdapter.notifyDataSetChanged();
        // Changing the text fires afterTextChanged, which repaints from the typed text, and the
        // next line paints the swatch colour again. The sliders keep their old values.
        mDataBinding.etColor.setText(frameBean.getFrameColor().replace("#",""));
        mDataBinding.vColorPreview.setBackgroundColor(Color.parseColor(frameBean.getFrameColor()));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the moved channel changes; the other two keep their last values. For example, from
        // 255, 0, 0 with green dragged to 128, the preview becomes Color.rgb(255, 128, 0) and the
        // field becomes "ff8000".
        if (seekBar.getId() == R.id.redSeekBar) {
            red = progress;
            mDataBinding.tvColorRed.setText("" + red);
        } else if (seekBar.getId() == R.id.greenSeekBar) {
            green = progress;
            mDataBinding.tvColorGreen.setText("" + green);
        } else if (seekBar.getId() == R.id.blueSeekBar) {
            blue = progress;
            mDataBinding.tvColorBlue.setText("" + blue);
        }
        mDataBinding.vColorPreview.setBackgroundColor(Color.rgb(red, green, blue));
        // This replaces whatever was typed or picked from a swatch. It also fires
        // afterTextChanged, which parses the same six digits and repaints the preview with the
        // same colour.
        mDataBinding.etColor.setText(String.format(COLOR_STRING_FORMAT, red, green, blue));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public interface OnColorSelectListener {
        // color is "#" followed by the six hex digits entered
        void onColorSelect(String color);
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    public void setListener(OnColorSelectListener listener) {
        this.listener = listener;
    }
}
