/*
 * A suspend-function continuation that lazily wraps itself with the interceptor found in its
 * context and caches the result in intercepted. releaseIntercepted reverses this. It waits for the
 * wrapper's state to leave UNDECIDED, disposes any cancellable continuation held there, and marks
 * the cache as completed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineContinuation extends ContinuationBase {
    private transient Continuation<Object> intercepted;
    private final CoroutineContext _context;

    public CoroutineContinuation(Continuation completion) {
        // With a null completion the context is null, and getContext then throws
        // NullPointerException through getClass.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this._context;
        context.getClass();
        return context;
    }

    @Override
    public final void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // There is nothing to release when interception never happened (null) or when no
        // interceptor was found (the cache is this).
        if (continuation != null && continuation != this) {
            ContextElement element = getContext().get(ComposeDefaults.KEY);
            element.getClass();
            ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            // Spin until the dispatched continuation has left the undecided state.
            do {
            } while (UnsafeHolder.UNSAFE.getObjectVolatile(dispatched, DispatchedContinuation.STATE_OFFSET) == Support.UNDECIDED);
            // The state is read again after the loop, so the value checked is one that is already
            // past UNDECIDED.
            Object state = UnsafeHolder.UNSAFE.getObjectVolatile(dispatched, DispatchedContinuation.STATE_OFFSET);
            CancellableContinuation cancellable = state instanceof CancellableContinuation ? (CancellableContinuation) state : null;
            if (cancellable != null) {
                cancellable.dispose();
            }
        }
        // Set even when no wrapper existed, so later intercepted() calls return this marker
        // instead of building a new wrapper.
        this.intercepted = ContinuationMarker.COMPLETED;
    }

    public final Continuation intercepted() {
        Continuation<Object> continuation = this.intercepted;
        if (continuation == null) {
            // Computed on the first call only; a context without an interceptor caches this
            // itself.
            ContinuationInterceptor interceptor = (ContinuationInterceptor) getContext().get(ComposeDefaults.KEY);
            Continuation result;
            if (interceptor != null) {
                result = new DispatchedContinuation(interceptor, this);
            } else {
                result = this;
            }
            this.intercepted = result;
            return result;
        }
        return continuation;
    }

    public CoroutineContinuation(Continuation completion, CoroutineContext context) {
        super(completion);
        this._context = context;
    }
}
