package cameracore;

/**
 * Stand-in for the camera library's logger: log tags are cut to Android's 23 characters.
 */
public final class Logger {
    public static String tag(String tag) {
        return tag.length() <= 23 ? tag : tag.substring(0, 23);
    }
}
