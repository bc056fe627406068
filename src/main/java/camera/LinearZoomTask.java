package camera;

import cameracore.ZoomState;
import futures.FutureAdapter;

/**
 * Applies a zoom state on the zoom control, then completes the completer.
 */
public final class LinearZoomTask implements Runnable {
    public final ZoomControl zoomControl;
    public final FutureAdapter.Completer completer;
    public final ZoomState zoomState;

    public LinearZoomTask(ZoomControl zoomControl, FutureAdapter.Completer completer, ZoomState zoomState) {
        this.zoomControl = zoomControl;
        this.completer = completer;
        this.zoomState = zoomState;
    }

    @Override
    public void run() {
        zoomControl.zoomState = zoomState;
        completer.set(null);
    }
}
