package cameracore;

/**
 * Stand-in for the camera library's zoom state: a linear zoom from 0 to 1.
 */
public class ZoomState {
    public final float linearZoom;

    public ZoomState(float linearZoom) {
        this.linearZoom = linearZoom;
    }
}
