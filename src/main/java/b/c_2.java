package b;

/**
 * Makes pairs.
 */
public final class c_2 {
    private c_2() {}

    public static b_2 a(Object first, Object second) {
        return new b_2(first, second);
    }
}
