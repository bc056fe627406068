package app.errors;

import zc.a_2;
import zc.b_2;
import zc.d_2;

public final class ErrorUtils {

  /**
   * Wraps throwables that are not one of the known bug types, prints them and hands them
   * to the current thread's uncaught exception handler.
   */
  public static void onError(Throwable t) {
    // Listed types pass through unchanged; any other Throwable is wrapped in d_2, and that wrapper
    // is what gets printed and handed on.
    if (t == null) {
      t = hd.a_2.a("onError called with a null Throwable.");
    } else if (!(t instanceof b_2) && !(t instanceof IllegalStateException)
        && !(t instanceof NullPointerException) && !(t instanceof IllegalArgumentException)
        && !(t instanceof a_2)) {
      t = new d_2(t);
    }

    t.printStackTrace();

    Thread currentThread = Thread.currentThread();
    currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, t);
  }
}
