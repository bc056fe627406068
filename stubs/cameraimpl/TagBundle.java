package cameraimpl;

import android.util.ArrayMap;

/**
 * Stand-in for the camera library's tag bundle: tags a capture request carries, by key.
 */
public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle();
    public final ArrayMap<String, Object> tags = new ArrayMap<>();
}
