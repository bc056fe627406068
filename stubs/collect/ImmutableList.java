package collect;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the package-private members of Guava's ImmutableList; the list itself is Guava's.
 */
public final class ImmutableList {
    /** The first size items, as an immutable list. */
    public static <E> List<E> asImmutableList(Object[] items, int size) {
        @SuppressWarnings("unchecked")
        E[] first = (E[]) Arrays.copyOf(items, size);
        return com.google.common.collect.ImmutableList.copyOf(first);
    }
}
