package cameraimpl;

/**
 * Stand-in for the camera library's capture callback.
 */
public abstract class CameraCaptureCallback {
    public void onCaptureCompleted(CameraCaptureResult result) {
    }

    public void onCaptureFailed(CameraCaptureFailure failure) {
    }
}
