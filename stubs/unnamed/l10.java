package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Stand-in: kotlinx.coroutines' CancellableContinuationImpl under its minified name, built as
 * l10(resumeMode, delegate); w is initCancellability, y invokeOnCancellation, t getResult.
 */
public final class l10 extends CancellableContinuationImpl<Object> {
    public l10(int resumeMode, Continuation<Object> delegate) {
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
