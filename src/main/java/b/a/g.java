package b.a;

import java.util.List;

/**
 * Array functions, handed on to the Kotlin runtime.
 */
public final class g {
    private g() {}

    // The array as a fixed-size list backed by it.
    public static List a(Object[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }

    // The first element; throws for an empty array.
    public static Object b(Object[] array) {
        return kotlin.collections.ArraysKt.first(array);
    }
}
