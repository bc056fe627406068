/*
 * Being a Runnable, the zoom swap happens on whatever executor runs it. Callers waiting on the
 * matching future learn of completion only through this task.
 */
package camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import cameracore.ZoomState;

/**
 * Applies a zoom state on the zoom control, then completes the completer.
 */
public final class LinearZoomTask implements Runnable {
    public final ZoomControl zoomControl;
    public final CallbackToFutureAdapter.Completer completer;
    public final ZoomState zoomState;

    public LinearZoomTask(ZoomControl zoomControl, CallbackToFutureAdapter.Completer completer, ZoomState zoomState) {
        this.zoomControl = zoomControl;
        this.completer = completer;
        this.zoomState = zoomState;
    }

    @Override
    public void run() {
        zoomControl.zoomState = zoomState;
        // Set after the assignment, so the future is done only once the new zoom state is in
        // place; null, as only completion matters.
        completer.set(null);
    }
}
