package futures;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Stand-in for the camera library's callback-to-future adapter: a resolver gets a completer and
 * completes its future through it.
 */
public final class FutureAdapter {
    public interface Resolver {
        /** Starts the work that completes completer; returns a description of it. */
        Object attachCompleter(Completer completer);
    }

    public static final class Completer<T> {
        public final SettableFuture<T> future = SettableFuture.create();

        public boolean set(T value) {
            return future.set(value);
        }
    }
}
