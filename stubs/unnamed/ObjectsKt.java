package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: Kotlin's equality intrinsic, and kotlinx.coroutines' asStateFlow, under the name the decompiled files call. */
public final class ObjectsKt {
    private ObjectsKt() {
    }

    /** Intrinsics.areEqual under its minified name. */
    public static boolean h(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** MutableStateFlow.asStateFlow(). */
    public static ReadOnlyStateFlow asReadOnly(kotlinx.coroutines.flow.MutableStateFlow<?> state) {
        return StateStores.readOnly(state);
    }

    /** asStateFlow under its minified name. */
    public static ReadOnlyStateFlow j(kotlinx.coroutines.flow.MutableStateFlow<?> state) {
        return asReadOnly(state);
    }
}
