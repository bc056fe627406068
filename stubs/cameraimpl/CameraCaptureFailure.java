package cameraimpl;

/**
 * Stand-in for the camera library's capture failure: its reason code.
 */
public class CameraCaptureFailure {
    public final int reason;

    public CameraCaptureFailure(int reason) {
        this.reason = reason;
    }
}
