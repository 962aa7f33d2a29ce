package unnamed;

/** Stand-in: kotlinx.coroutines' asStateFlow under the name the decompiled files call. */
public final class ObjectsKt {
    private ObjectsKt() {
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
