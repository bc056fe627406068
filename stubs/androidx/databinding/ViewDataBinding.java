package androidx.databinding;

import android.view.View;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for the data-binding runtime (not served). A binding class is hand-written per layout:
 * its constructor takes the inflated root and looks up the views the code touches.
 */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Builds the binding named by the generic argument of owner's base class, for root.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(Class<?> owner, View root) {
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class && ViewDataBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        return (T) ((Class<?>) arg).getConstructor(View.class).newInstance(root);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot bind " + arg, e);
                    }
                }
            }
        }
        return null;
    }
}
