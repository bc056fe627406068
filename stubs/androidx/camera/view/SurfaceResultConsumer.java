package androidx.camera.view;

import androidx.core.util.Consumer;

import cameracore.SurfaceRequest;
import futures.FutureAdapter;

/**
 * Stand-in for the camera view's surface result consumer: completes the completer with the result.
 */
public class SurfaceResultConsumer implements Consumer<SurfaceRequest.Result> {
    private final FutureAdapter.Completer completer;

    public SurfaceResultConsumer(FutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        completer.set(result);
    }
}
