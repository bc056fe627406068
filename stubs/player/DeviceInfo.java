package player;

/**
 * Stand-in for ExoPlayer's DeviceInfo (not served): passed through the analytics events as it is.
 */
public class DeviceInfo {
}
