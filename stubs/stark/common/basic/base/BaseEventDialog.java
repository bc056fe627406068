package stark.common.basic.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for the maker's SDK dialog with an ad slot (left empty): shows the layout that
 * getContentLayoutId() names, binds it and hands the root to initContentView(view).
 */
public abstract class BaseEventDialog<DB extends ViewDataBinding> extends Dialog {
    public DB mContentDataBinding;

    public BaseEventDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(getContext()).inflate(getContentLayoutId(), null);
        setContentView(root);
        mContentDataBinding = ViewDataBinding.bind(getClass(), root);
        initContentView(root);
    }

    protected abstract int getContentLayoutId();

    protected abstract void initContentView(View view);
}
