package b;

/**
 * Thrown when a switch meets a value that none of its branches covers.
 */
public class a_2 extends kotlin.NoWhenBranchMatchedException {}
