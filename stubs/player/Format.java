package player;

/**
 * Stand-in for ExoPlayer's track format (not served): its size, -1 where unknown.
 */
public class Format {
    public final int width;
    public final int height;

    public Format(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
