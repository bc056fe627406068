/*
 * Bridges camera2 session capture callbacks to a CameraCaptureCallback. Each completed capture is
 * wrapped, together with its request's TagBundle, into a CaptureResultInfo. Each failed capture
 * becomes a new CameraCaptureFailure.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.core.util.Preconditions;

import java.util.Objects;

import cameraimpl.CameraCaptureCallback;
import cameraimpl.CameraCaptureFailure;
import cameraimpl.TagBundle;

/**
 * An adapter class to register a {@link CameraCaptureCallback} instance with a callback
 * based api like the camera 2 api.
 */
public final class CaptureCallbackAdapter extends CameraCaptureSession.CaptureCallback {

    public final CameraCaptureCallback callback;

    /**
     * Constructor for the adapter.
     *
     * @param callback an instance to translate the {@code camera2} calls to.
     */
    public CaptureCallbackAdapter(CameraCaptureCallback callback) {
        // A null callback fails here with a NullPointerException carrying this message, so the
        // callback methods need no null check.
        Objects.requireNonNull(callback, "cameraCaptureCallback is null");
        this.callback = callback;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                                   TotalCaptureResult result) {
        super.onCaptureCompleted(session, request, result);

        // A request without a tag maps to TagBundle.EMPTY. A tag of any other type makes
        // checkArgument throw IllegalArgumentException before the callback is reached.
        Object tag = request.getTag();
        TagBundle tagBundle;
        if (tag != null) {
            Preconditions.checkArgument(tag instanceof TagBundle,
                    "The tagBundle object from the CaptureResult is not a "
                            + "TagBundle object.");
            tagBundle = (TagBundle) tag;
        } else {
            tagBundle = TagBundle.EMPTY;
        }

        callback.onCaptureCompleted(new CaptureResultInfo(tagBundle, result));
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request,
                                CaptureFailure failure) {
        super.onCaptureFailed(session, request, failure);

        // The camera2 CaptureFailure details are not passed on; every failure is reported as a new
        // CameraCaptureFailure constructed with 1.
        CameraCaptureFailure failureInfo = new CameraCaptureFailure(1);
        callback.onCaptureFailed(failureInfo);
    }
}
