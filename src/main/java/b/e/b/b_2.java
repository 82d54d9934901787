package b.e.b;

/**
 * Marks the constructors that fill in default arguments.
 */
public final class b_2 {
    private b_2() {}
}
