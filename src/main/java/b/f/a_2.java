package b.f;

/**
 * Integers from a first to a last value, both included, by a step of 1 or -1.
 */
public class a_2 {
    private final int first;
    private final int last;
    private final int step;

    public a_2(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public final int a() {
        return this.first;
    }

    public final int b() {
        return this.last;
    }

    public final int c() {
        return this.step;
    }
}
