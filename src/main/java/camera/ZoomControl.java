package camera;

import java.util.concurrent.Executor;

import cameracore.ZoomState;

/**
 * Holds the camera's zoom; zoom changes run on its executor.
 */
public final class ZoomControl {
    public final Executor executor;
    public ZoomState zoomState;

    public ZoomControl(Executor executor, ZoomState zoomState) {
        this.executor = executor;
        this.zoomState = zoomState;
    }
}
