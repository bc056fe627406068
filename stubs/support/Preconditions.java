package support;

/**
 * Stand-in for the camera library's argument check.
 */
public final class Preconditions {
    public static void checkArgument(boolean valid, String message) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }
}
