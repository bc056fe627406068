package player;

/**
 * Stand-in for ExoPlayer's PlaybackParameters (not served): passed through the analytics events as it is.
 */
public class PlaybackParameters {
}
