package trackselection;

import java.util.List;

import source.TrackGroup;

/**
 * Stand-in for ExoPlayer's default track selector (not served): the parameters and track infos
 * the app builds.
 */
public class TrackSelector {
    /** The viewport the video tracks are fitted to; MAX_VALUE where not set. */
    public static class Parameters extends TrackSelectionParameters {
        public int viewportWidth = Integer.MAX_VALUE;
        public int viewportHeight = Integer.MAX_VALUE;
        public boolean viewportOrientationMayChange = true;
    }

    /** One track of a group, as a renderer sees it. */
    public abstract static class TrackInfo {
        public final int rendererIndex;
        public final TrackGroup trackGroup;
        public final int trackIndex;

        protected TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
        }

        /** Builds the infos of every track of a group. */
        public interface Factory {
            List create(int rendererIndex, TrackGroup group, int[] supports);
        }
    }

    public static final class TextTrackInfo extends TrackInfo {
        public final Parameters parameters;
        public final int support;
        public final String language;

        public TextTrackInfo(int rendererIndex, TrackGroup group, int trackIndex, Parameters parameters, int support, String language) {
            super(rendererIndex, group, trackIndex);
            this.parameters = parameters;
            this.support = support;
            this.language = language;
        }
    }

    public static final class VideoTrackInfo extends TrackInfo {
        public final Parameters parameters;
        public final int support;
        public final int adaptiveSupport;
        public final boolean isWithinMaxConstraints;

        public VideoTrackInfo(int rendererIndex, TrackGroup group, int trackIndex, Parameters parameters, int support, int adaptiveSupport, boolean isWithinMaxConstraints) {
            super(rendererIndex, group, trackIndex);
            this.parameters = parameters;
            this.support = support;
            this.adaptiveSupport = adaptiveSupport;
            this.isWithinMaxConstraints = isWithinMaxConstraints;
        }
    }
}
