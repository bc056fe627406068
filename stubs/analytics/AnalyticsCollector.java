package analytics;

import android.util.SparseArray;

/**
 * Stand-in for ExoPlayer's analytics collector (not served): the event times it has recorded,
 * keyed by event flag.
 */
public class AnalyticsCollector {
    public final SparseArray<AnalyticsListener.EventTime> eventTimes = new SparseArray<>();
}
