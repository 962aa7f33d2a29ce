package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in: kotlin's ContinuationImpl under its minified name; u is invokeSuspend on the raw result. */
public abstract class ah0 extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    public ah0(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }

    public abstract Object u(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return u(result);
    }
}
