package b;

/**
 * Two values.
 */
public final class b_2 {
    private final Object first;
    private final Object second;

    public b_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final Object a() {
        return this.first;
    }

    public final Object b() {
        return this.second;
    }
}
