package unnamed;

import kotlin.coroutines.Continuation;

public interface FloatAnimation {
    /**
     * Suspending call: it may return before finishing, with completion reported through
     * continuation.
     */
    Object animateValue(q53 scope, float f, Continuation continuation);
}
