package collect;

/**
 * Stand-in for the package-private growth rule of Guava's collection builders.
 */
public final class ImmutableCollection {
    public abstract static class Builder {
        /** Grows by half plus one, at least to minCapacity; fails past Integer.MAX_VALUE. */
        public static int expandedCapacity(int oldCapacity, int minCapacity) {
            if (minCapacity < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
        }
    }
}
