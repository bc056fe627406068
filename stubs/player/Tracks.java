package player;

/**
 * Stand-in for ExoPlayer's Tracks (not served): passed through the analytics events as it is.
 */
public class Tracks {
}
