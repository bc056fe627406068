package collect;

/**
 * Stand-in name for Guava's Ordering (served), which it extends.
 */
public abstract class Ordering<T> extends com.google.common.collect.Ordering<T> {
}
