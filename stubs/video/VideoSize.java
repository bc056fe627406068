/*
 * Instances compare by identity, unlike ExoPlayer's VideoSize, which compares fields.
 */
package video;

/**
 * Stand-in for ExoPlayer's video size (not served).
 */
public class VideoSize {
    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final float pixelRatio;

    public VideoSize(int width, int height, int rotationDegrees, float pixelRatio) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.pixelRatio = pixelRatio;
    }
}
