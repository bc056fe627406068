package androidx.camera.view;

import cameracore.SurfaceRequest;

/**
 * Stand-in for the camera view's texture preview implementation: it holds the surface request
 * being answered.
 */
public class TextureViewImplementation {
    public SurfaceRequest mSurfaceRequest;

    public TextureViewImplementation(SurfaceRequest surfaceRequest) {
        this.mSurfaceRequest = surfaceRequest;
    }
}
