package futures;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

/**
 * Stand-in for the camera library's callback-to-future adapter: a resolver gets a completer and
 * completes the future through it.
 */
public final class FutureAdapter {
    public static <T> ListenableFuture<T> getFuture(Resolver resolver) {
        Completer<T> completer = new Completer<>();
        completer.tag = resolver.attachCompleter(completer);
        return completer.future;
    }

    public interface Resolver {
        /** Starts the work that completes completer; returns a description of it. */
        Object attachCompleter(Completer completer);
    }

    public static final class Completer<T> {
        public final SettableFuture<T> future = SettableFuture.create();
        public Object tag;

        public boolean set(T value) {
            return future.set(value);
        }

        public boolean setException(Throwable t) {
            return future.setException(t);
        }
    }
}
