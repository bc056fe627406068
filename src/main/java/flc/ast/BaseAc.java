/*
 * Adds nothing to BaseActivity1; app activities such as HomeActivity extend it with their binding
 * type.
 */
package flc.ast;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseActivity1;

public abstract class BaseAc<DB extends ViewDataBinding> extends BaseActivity1<DB> {
}
