/*
 * A suspending event sink that passes each value and its continuation to the source's j.a. It
 * returns COROUTINE_SUSPENDED when that call suspends, and Unit otherwise, so any other result
 * from j.a is dropped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SuspendAction implements EventSink {
    public final pu2 source;

    public SuspendAction(pu2 pu2Var) {
        this.source = pu2Var;
    }

    @Override
    public final Object invoke(Object obj, Continuation continuation) {
        Object result = ((ou2) this.source).j.a(continuation, obj);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
