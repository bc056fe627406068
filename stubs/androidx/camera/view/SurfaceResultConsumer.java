package androidx.camera.view;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

import cameracore.SurfaceRequest;

/**
 * Stand-in for the camera view's surface result consumer: completes the completer with the result.
 */
public class SurfaceResultConsumer implements Consumer<SurfaceRequest.Result> {
    private final CallbackToFutureAdapter.Completer completer;

    public SurfaceResultConsumer(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        completer.set(result);
    }
}
