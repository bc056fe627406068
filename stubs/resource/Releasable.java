package resource;

/**
 * Stand-in for the maker's SDK releasable resource.
 */
public interface Releasable {
    void release();
}
