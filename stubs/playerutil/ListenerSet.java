package playerutil;

/**
 * Stand-in for ExoPlayer's listener set (not served): the two callbacks it hands each listener.
 */
public final class ListenerSet {
    /** An event sent to one listener. */
    public interface Event {
        void invoke(Object listener);
    }

    /** Sent to each listener once an iteration of events is done, with their flags. */
    public interface IterationFinishedEvent {
        void invoke(Object listener, FlagSet flags);
    }
}
