package support;

import java.util.concurrent.Executor;

/**
 * Stand-in for the camera library's executors: the direct one runs a task on the calling thread.
 */
public final class CameraExecutors {
    public static Executor directExecutor() {
        return Runnable::run;
    }
}
