package compat;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Stand-in for the camera library's characteristics wrapper: reads the device's characteristics.
 */
public class CameraCharacteristicsCompat {
    private final CameraCharacteristics characteristics;

    public CameraCharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
