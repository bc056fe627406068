/*
 * Dialog that shows a single image resource, given through setIcon, and closes on a touch outside
 * it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import databinding.DialogSeeBinding;

import stark.common.basic.base.BaseSmartDialog;

import wczh.jhxd.cysdm.R;

public class SeeDialog extends BaseSmartDialog<DialogSeeBinding> {

    /**
     * Boxed, so it starts as null. setIcon must run before initView, or unboxing null for
     * setImageResource throws NullPointerException.
     */
    private Integer seeIcon;

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_see;
    }

    @Override
    public void initView(View view) {
        mDataBinding.ivSeeImage.setImageResource(seeIcon);
    }

    public void setIcon(Integer icon) {
        seeIcon = icon;
    }

    public SeeDialog(Context context) {
        super(context);
    }
}
