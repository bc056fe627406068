package collect;

/**
 * Stand-in name for Guava's UnmodifiableIterator (served), which it extends.
 */
public abstract class UnmodifiableIterator<E> extends com.google.common.collect.UnmodifiableIterator<E> {
}
