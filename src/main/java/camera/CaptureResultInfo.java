/*
 * Pairs a camera2 CaptureResult with the TagBundle of its request and reads the sensor timestamp
 * from the result.
 */
package camera;

import android.hardware.camera2.CaptureResult;

import cameraimpl.CameraCaptureResult;
import cameraimpl.TagBundle;

public class CaptureResultInfo implements CameraCaptureResult {

    /**
     * A tag bundle.
     */
    public final TagBundle tagBundle;

    /**
     * Capture result.
     */
    public final CaptureResult captureResult;

    public CaptureResultInfo(TagBundle tagBundle, CaptureResult captureResult) {
        this.tagBundle = tagBundle;
        this.captureResult = captureResult;
    }

    /**
     * Returns SENSOR_TIMESTAMP from the result, or -1 when the result does not carry that key.
     */
    public long getTimestamp() {
        Long value = captureResult.get(CaptureResult.SENSOR_TIMESTAMP);
        if (value == null) {
            return -1L;
        } else {
            return value;
        }
    }
}
