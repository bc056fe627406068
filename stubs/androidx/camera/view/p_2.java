package androidx.camera.view;

import cameracore.SurfaceRequest;

/**
 * Stand-in for the camera view's texture preview implementation: it holds the surface request
 * being answered (field g).
 */
public class p_2 {
    public SurfaceRequest g;

    public p_2(SurfaceRequest surfaceRequest) {
        this.g = surfaceRequest;
    }
}
