package b.e.b;

/**
 * Null and equality checks of the decompiled classes, handed on to the Kotlin runtime.
 */
public final class c {
    private c() {}

    // Parameter not null.
    public static void c(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    // Value not null.
    public static void b(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // Equality that allows null on either side.
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
