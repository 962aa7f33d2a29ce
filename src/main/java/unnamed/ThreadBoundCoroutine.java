/*
 * Scope coroutine that keeps a per-thread snapshot of the thread context and puts it back when
 * resumed or after undispatched completion. The constructor ensures ContextKey.instance is in the
 * context and, unless the continuation's interceptor is an Interceptor, records the prior thread
 * state. afterResume first restores that snapshot, then resumes the wrapped continuation under its
 * own context and resets that context afterwards.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ThreadBoundCoroutine extends ScopeCoroutine {
    /**
     * Becomes true on the first save and lets restore skip the ThreadLocal work entirely when
     * nothing was ever saved.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal contextLocal;

    public ThreadBoundCoroutine(Continuation continuation, CoroutineContext coroutineContext) {
        // Adds ContextKey.instance only when it is absent, so an existing element is kept.
        super(continuation, coroutineContext.get(ContextKey.instance) == null ? coroutineContext.plus(ContextKey.instance) : coroutineContext);
        this.contextLocal = new ThreadLocal();
        // On this path nothing is saved, the flag stays false and restoreThreadContext does
        // nothing.
        if (continuation.getContext().get(ComposeDefaults.interceptorKey) instanceof Interceptor) {
            return;
        }
        // Installing and immediately resetting the context leaves the thread as it was, while
        // capturing oldValue for the snapshot.
        Object oldValue = ToolList.updateThreadContext(coroutineContext, null);
        ToolList.resetThreadContext(coroutineContext, oldValue);
        saveThreadContext(coroutineContext, oldValue);
    }

    @Override
    public final void afterCompletionUndispatched() {
        restoreThreadContext();
    }

    /**
     * Returns false only when a snapshot was saved and this thread's slot is already empty. In
     * every case it clears this thread's slot.
     */
    public final boolean isContextRestored() {
        boolean cleared = this.threadLocalIsSet && this.contextLocal.get() == null;
        this.contextLocal.remove();
        return !cleared;
    }

    public final void restoreThreadContext() {
        if (this.threadLocalIsSet) {
            ThreadLocalState threadLocalState = (ThreadLocalState) this.contextLocal.get();
            if (threadLocalState != null) {
                ToolList.resetThreadContext(threadLocalState.context, threadLocalState.oldState);
            }
            this.contextLocal.remove();
        }
    }

    public final void saveThreadContext(CoroutineContext coroutineContext, Object oldValue) {
        this.threadLocalIsSet = true;
        this.contextLocal.set(new ThreadLocalState(coroutineContext, oldValue));
    }

    @Override
    public final void afterResume(Object obj) {
        restoreThreadContext();
        // Unwraps the result before handing it to the wrapped continuation.
        Object result = ResultUtils.unwrapResult(obj);
        Continuation continuation = this.uCont;
        CoroutineContext context = continuation.getContext();
        Object oldValue = ToolList.updateThreadContext(context, null);
        Object noThreadElements = ToolList.NO_THREAD_ELEMENTS;
        // An undispatched coroutine is entered only when the context update returned something
        // other than NO_THREAD_ELEMENTS.
        ThreadBoundCoroutine undispatched = oldValue != noThreadElements ? UndispatchedSupport.enterUndispatched(continuation, context, oldValue) : null;
        try {
            continuation.resumeWith(result);
        } finally {
            // Runs even if resumeWith throws. The reset is skipped only when the undispatched
            // coroutine reports that its slot was already cleared.
            if (undispatched == null || undispatched.isContextRestored()) {
                ToolList.resetThreadContext(context, oldValue);
            }
        }
    }
}
