package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Stand-in: a merged minified class of kotlinx.coroutines' scope and state-flow factories; hands on to kotlinx.coroutines. */
public final class ec4 {
    private ec4() {
    }

    /** CoroutineScope(context). */
    public static CoroutineScope d(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** MutableStateFlow(value). */
    public static <T> MutableStateFlow<T> f(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** CoroutineScope.isActive. */
    public static boolean F(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }
}
