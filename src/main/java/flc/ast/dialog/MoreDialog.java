/*
 * Small menu dialog pinned to the top-right corner, with save and clean buttons. Either tap closes
 * the dialog first and then, if a listener has been set, calls the matching method on it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import databinding.DialogMoreBinding;

import stark.common.basic.base.BaseSmartDialog;

import wczh.jhxd.cysdm.R;

public class MoreDialog extends BaseSmartDialog<DialogMoreBinding> implements View.OnClickListener{
    private OnMoreActionListener listener;

    public MoreDialog(Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_more;
    }

    @Override
    public int getGravity() {
        // The two flags are OR-ed, placing the dialog at the top-right corner instead of the
        // bottom used by the colour and shape pickers.
        return Gravity.TOP | Gravity.RIGHT;
    }

    @Override
    public void initView(View view) {
        mDataBinding.ivMoreSave.setOnClickListener(this);
        mDataBinding.ivMoreClean.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views other than the two buttons fall through with no action. With a null listener, a
        // tap only closes the dialog.
        switch (view.getId()){
            case R.id.ivMoreClean:
                dismiss();
                if (listener!=null){
                    listener.onClean();
                }
                break;
            case R.id.ivMoreSave:
                dismiss();
                if (listener!=null){
                    listener.onSave();
                }
                break;
        }
    }

    public interface OnMoreActionListener{
        void onClean();

        void onSave();
    }
    public void setListener(OnMoreActionListener listener) {
        this.listener = listener;
    }
}
