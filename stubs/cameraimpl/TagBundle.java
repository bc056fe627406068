package cameraimpl;

/**
 * Stand-in for the camera library's tag bundle: the tags a capture request carries.
 */
public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle();
}
