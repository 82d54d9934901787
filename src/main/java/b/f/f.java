package b.f;

/**
 * Range functions, handed on to the Kotlin runtime.
 */
public final class f {
    private f() {}

    // The value, but at least minimum.
    public static int b(int value, int minimum) {
        return kotlin.ranges.RangesKt.coerceAtLeast(value, minimum);
    }

    // The value, but at most maximum.
    public static int c(int value, int maximum) {
        return kotlin.ranges.RangesKt.coerceAtMost(value, maximum);
    }
}
