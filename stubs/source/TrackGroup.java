package source;

import player.Format;

/**
 * Stand-in for ExoPlayer's track group (not served): the formats of its tracks.
 */
public class TrackGroup {
    public final int length;
    public final Format[] formats;

    public TrackGroup(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
