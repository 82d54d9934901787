package b.e.a;

/**
 * A function of one argument.
 */
public interface a_2 {
    Object invoke(Object argument);
}
