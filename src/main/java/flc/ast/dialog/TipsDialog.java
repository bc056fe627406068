/*
 * Confirmation dialog built on BaseEventDialog, with cancel and confirm buttons in its content
 * layout. Each button closes the dialog and then reports the choice to the listener, if one is
 * set.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.view.View;

import databinding.DialogTipsBinding;

import stark.common.basic.base.BaseEventDialog;

import wczh.jhxd.cysdm.R;

public class TipsDialog extends BaseEventDialog<DialogTipsBinding> implements View.OnClickListener{
   
    private OnTipsActionListener listener;

    public TipsDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    public void initContentView(View view) {
        mContentDataBinding.ivTipsCancel.setOnClickListener(this);
        mContentDataBinding.ivTipsConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // On both paths dismiss runs before the callback, so the listener is called with the
        // dialog already closing. With a null listener, either button only closes the dialog.
        switch (view.getId()){
            case R.id.ivTipsCancel:
                dismiss();
                if (listener!=null){
                    listener.onCancel();
                }
                break;
            case R.id.ivTipsConfirm:
                dismiss();
                if (listener!=null){
                    listener.onConfirm();
                }
                break;
        }
    }

    public interface OnTipsActionListener{
        void onCancel();

        void onConfirm();
    }

    public void setListener(OnTipsActionListener listener) {
        this.listener = listener;
    }
}
