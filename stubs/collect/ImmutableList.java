package collect;

import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Stand-in for the package-private members of Guava's ImmutableList; the list itself is Guava's.
 */
public final class ImmutableList {
    public static final UnmodifiableIterator<Object> EMPTY_ITERATOR = new UnmodifiableIterator<Object>() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }
    };

    /** The first size items, as an immutable list. */
    public static <E> List<E> asImmutableList(Object[] items, int size) {
        @SuppressWarnings("unchecked")
        E[] first = (E[]) Arrays.copyOf(items, size);
        return com.google.common.collect.ImmutableList.copyOf(first);
    }
}
