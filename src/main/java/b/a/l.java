package b.a;

import java.util.List;

/**
 * Collection functions, handed on to the Kotlin runtime.
 */
public final class l {
    private l() {}

    // A list of one element.
    public static List a(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    // The size of a collection, or the default for any other iterable.
    public static int a(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    // The only element; throws when there is none or more than one.
    public static Object a(Iterable iterable) {
        return kotlin.collections.CollectionsKt.single(iterable);
    }
}
