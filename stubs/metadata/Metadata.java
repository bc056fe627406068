package metadata;

/**
 * Stand-in for ExoPlayer's Metadata (not served): passed through the analytics events as it is.
 */
public class Metadata {
}
