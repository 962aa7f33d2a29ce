package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in: kotlinx.coroutines' CancellableContinuationImpl under its minified name; see CancellableContinuation. */
public final class l10 extends CancellableContinuation {
    public l10(int resumeMode, Continuation<Object> delegate) {
        super(resumeMode, delegate);
    }
}
