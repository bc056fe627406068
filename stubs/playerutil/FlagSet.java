package playerutil;

import android.util.SparseBooleanArray;

/**
 * Stand-in for ExoPlayer's flag set (not served): the event flags of one batch.
 */
public final class FlagSet {
    private final SparseBooleanArray flags = new SparseBooleanArray();

    public FlagSet(int... flags) {
        for (int flag : flags) {
            this.flags.put(flag, true);
        }
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
