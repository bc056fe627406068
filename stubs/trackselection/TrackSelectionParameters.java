package trackselection;

/**
 * Stand-in for ExoPlayer's TrackSelectionParameters (not served): passed through the analytics events as it is.
 */
public class TrackSelectionParameters {
}
