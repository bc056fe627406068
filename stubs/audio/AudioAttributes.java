package audio;

/**
 * Stand-in for ExoPlayer's AudioAttributes (not served): passed through the analytics events as it is.
 */
public class AudioAttributes {
}
