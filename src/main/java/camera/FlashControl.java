/*
 * Reads flash availability from the camera characteristics once, at construction. Torch state
 * starts at 0, and a capture result listener is added to the camera control's session callback
 * list.
 */
package camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

import compat.CameraCharacteristicsCompat;

/**
 * Holds flash related state and registers a capture result listener on the camera control.
 */
public final class FlashControl {
    public final CameraControlImpl cameraControl;
    /**
     * Added to cameraControl.sessionCallback.listeners by the constructor; it returns false for
     * every result it receives.
     */
    public final CameraControlImpl.CaptureResultListener captureListener = new CameraControlImpl.CaptureResultListener() {
        @Override
        public boolean onCaptureResult(TotalCaptureResult result) {
            return false;
        }
    };
    public boolean flashAvailable;
    public final MutableLiveData<Integer> torchState;

    public FlashControl(CameraControlImpl cameraControl,
                        CameraCharacteristicsCompat cameraCharacteristics,
                        Executor executor) {
        this.cameraControl = cameraControl;
        // FLASH_INFO_AVAILABLE may be absent, in which case flashAvailable keeps its default of
        // false.
        Boolean available = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        if (available != null) {
            flashAvailable = available.booleanValue();
        }
        torchState = new MutableLiveData<>(0);

        cameraControl.sessionCallback.listeners.add(captureListener);
    }


}
