package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Stand-in: kotlinx.coroutines' CancellableContinuationImpl under the name CancellableContinuation
 * (l10 is its minified name), built as (resumeMode, delegate); w is initCancellability, y
 * invokeOnCancellation, t getResult.
 */
public class CancellableContinuation extends CancellableContinuationImpl<Object> {
    public CancellableContinuation(int resumeMode, Continuation<Object> delegate) {
        super(delegate, resumeMode);
    }

    public void w() {
        initCancellability();
    }

    @SuppressWarnings("unchecked")
    public void y(Object handler) {
        invokeOnCancellation((Function1<? super Throwable, kotlin.Unit>) handler);
    }

    public Object t() {
        return getResult();
    }
}
