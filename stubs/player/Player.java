package player;

/**
 * Stand-in for ExoPlayer's player interface (not served): the app only passes it on.
 */
public interface Player {
    /** The commands a player offers; passed through the analytics events as it is. */
    final class Commands {
    }
}
