package text;

/**
 * Stand-in for ExoPlayer's CueGroup (not served): passed through the analytics events as it is.
 */
public class CueGroup {
}
