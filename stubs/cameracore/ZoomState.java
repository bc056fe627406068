package cameracore;

/**
 * Stand-in for the camera library's zoom state: a linear zoom from 0 to 1 and its ratio between
 * the minimum and maximum.
 */
public class ZoomState {
    public final float linearZoom;
    public final float minZoomRatio;
    public final float maxZoomRatio;

    public ZoomState(float linearZoom, float minZoomRatio, float maxZoomRatio) {
        this.linearZoom = linearZoom;
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
    }

    public float getZoomRatio() {
        return minZoomRatio + (maxZoomRatio - minZoomRatio) * linearZoom;
    }
}
