package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in: kotlin's ContinuationImpl (the continuation of a compiled suspend function) for the
 * files' hand-written ones: a real kotlin.coroutines.jvm.internal.ContinuationImpl whose
 * invokeSuspend the files override in public. ah0 is its minified name, whose files name the body u.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
