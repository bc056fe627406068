package app.errors;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

public final class ErrorUtils {

  /**
   * Wraps throwables that are not one of the known bug types, prints them and hands them
   * to the current thread's uncaught exception handler.
   */
  public static void onError(Throwable t) {
    // Listed types pass through unchanged; any other Throwable is wrapped in
    // UndeliverableException, and that wrapper is what gets printed and handed on.
    if (t == null) {
      t = new NullPointerException("onError called with a null Throwable.");
    } else if (!(t instanceof OnErrorNotImplementedException) && !(t instanceof IllegalStateException)
        && !(t instanceof NullPointerException) && !(t instanceof IllegalArgumentException)
        && !(t instanceof CompositeException)) {
      t = new UndeliverableException(t);
    }

    t.printStackTrace();

    Thread currentThread = Thread.currentThread();
    currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, t);
  }
}
