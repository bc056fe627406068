package playerutil;

/**
 * Stand-in for ExoPlayer's Util (not served): the one helper the app calls.
 */
public final class Util {
    /** numerator / denominator, rounded up, for non-negative values. */
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
