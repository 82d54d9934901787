package b.h;

/**
 * The text functions: everything inherited from x, through y and z.
 */
public final class n extends z {
    /**
     * The private constructor keeps anything from making an instance.
     */
    private n() {}
}
