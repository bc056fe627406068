package collect;

/**
 * Stand-in for Guava's package-private collection checks (not public in the served Guava).
 */
public final class CollectPreconditions {
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
