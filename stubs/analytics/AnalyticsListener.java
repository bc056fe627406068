package analytics;

import android.util.SparseArray;

import java.util.List;

import audio.AudioAttributes;
import metadata.Metadata;
import player.DeviceInfo;
import player.PlaybackParameters;
import player.Player;
import player.Tracks;
import playerutil.FlagSet;
import text.CueGroup;
import trackselection.TrackSelectionParameters;
import video.VideoSize;

/**
 * Stand-in for ExoPlayer's analytics listener (not served): the events the app sends, each a
 * no-op unless a listener overrides it.
 */
public interface AnalyticsListener {
    default void onTrackSelectionParametersChanged(EventTime eventTime, TrackSelectionParameters parameters) {
    }

    default void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
    }

    default void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    default void onDeviceInfoChanged(EventTime eventTime, DeviceInfo deviceInfo) {
    }

    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    default void onMetadata(EventTime eventTime, Metadata metadata) {
    }

    default void onTracksChanged(EventTime eventTime, Tracks tracks) {
    }

    default void onCues(EventTime eventTime, List cues) {
    }

    default void onCues(EventTime eventTime, CueGroup cueGroup) {
    }

    default void onAvailableCommandsChanged(EventTime eventTime, Player.Commands availableCommands) {
    }

    default void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
    }

    default void onEvents(Player player, Events events) {
    }

    /** When an event happened, in elapsed real time. */
    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    /** The events of one batch: their flags and, per event, when it happened. */
    final class Events {
        public final FlagSet flags;
        public final SparseArray<EventTime> eventTimes;

        public Events(FlagSet flags, SparseArray<EventTime> eventTimes) {
            this.flags = flags;
            this.eventTimes = eventTimes;
        }
    }
}
