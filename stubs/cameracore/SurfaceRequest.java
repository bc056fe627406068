package cameracore;

import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/**
 * Stand-in for the camera library's surface request: the camera (a device, not here) asks the
 * preview for a surface; once provided, the result goes to the listener on its executor.
 */
public class SurfaceRequest {
    public Surface surface;

    public void provideSurface(Surface surface, Executor executor, Consumer<Result> listener) {
        int code = this.surface == null ? Result.RESULT_SURFACE_USED_SUCCESSFULLY : Result.RESULT_SURFACE_ALREADY_PROVIDED;
        if (this.surface == null) {
            this.surface = surface;
        }
        Result result = new Result(code, surface);
        executor.execute(() -> listener.accept(result));
    }

    /** What became of a provided surface. */
    public static final class Result {
        public static final int RESULT_SURFACE_USED_SUCCESSFULLY = 0;
        public static final int RESULT_SURFACE_ALREADY_PROVIDED = 2;
        public final int resultCode;
        public final Surface surface;

        public Result(int resultCode, Surface surface) {
            this.resultCode = resultCode;
            this.surface = surface;
        }
    }
}
