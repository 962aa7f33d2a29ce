package unnamed;

import java.util.Set;

/** Stand-in: Kotlin's toSet() under the name the decompiled files call. */
public final class CollectionSetsKt {
    private CollectionSetsKt() {
    }

    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toSet(iterable);
    }
}
