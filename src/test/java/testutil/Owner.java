package testutil;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

/** A started lifecycle owner that records the results it is handed. */
public class Owner implements LifecycleOwner, callback.ResultCallback<Object> {
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    public final List<Object[]> results = new ArrayList<>();

    public Owner() {
        registry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    @Override
    public void onResult(boolean success, String msg, Object data) {
        results.add(new Object[]{success, msg, data});
    }

    /** Waits for the next result: {success, msg, data}. */
    public Object[] next() {
        int seen = results.size();
        Wait.until(() -> results.size() > seen);
        return results.get(seen);
    }
}
