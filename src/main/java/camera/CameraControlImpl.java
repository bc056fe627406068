package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The camera control: its session callback hands every capture result to the registered
 * listeners, and drops each listener that returns true.
 */
public final class CameraControlImpl {
    public final SessionCallback sessionCallback = new SessionCallback();

    public interface CaptureResultListener {
        /** Returns true once the listener is done and may be removed. */
        boolean onCaptureResult(TotalCaptureResult result);
    }

    public static final class SessionCallback extends CameraCaptureSession.CaptureCallback {
        public final Set<CaptureResultListener> listeners = new HashSet<>();

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            Iterator<CaptureResultListener> it = listeners.iterator();
            while (it.hasNext()) {
                if (it.next().onCaptureResult(result)) {
                    it.remove();
                }
            }
        }
    }
}
