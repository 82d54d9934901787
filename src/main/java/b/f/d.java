package b.f;

/**
 * Integers from first to last, both included, by step 1.
 */
public final class d extends a_2 {
    public d(int first, int last) {
        super(first, last, 1);
    }
}
