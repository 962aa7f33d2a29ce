/*
 * Runnable base that runs doWork and resumes the delegate's continuation with the outcome, inside
 * that continuation's thread context. Subclasses supply doWork and getDelegate, and may change how
 * results and failures are read and what onCancel does. With resultState 1 or 2, an inactive job
 * turns the result into a cancellation. Throwables escaping run are passed to the context's
 * exception handler.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class ResumableTask extends BaseTask {
    public int resultState;

    public ResumableTask(int i) {
        super(0L, false);
        this.resultState = i;
    }

    public abstract Object doWork();

    public abstract TaskDelegate getDelegate();

    /**
     * Only a ResultFailure counts as a failure; any other value, null included, yields null.
     */
    public Throwable getExceptionOrNull(Object obj) {
        ResultFailure errorResult = null;
        if (obj instanceof ResultFailure) {
            errorResult = (ResultFailure) obj;
        }
        if (errorResult != null) {
            return errorResult.exception;
        }
        return null;
    }

    public Object getResult(Object obj) {
        return obj;
    }

    public void onCancel(CancellationException cancellationException) {
    }

    public final void handleFatalException(Throwable th) {
        FatalException fatalException = new FatalException("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", th);
        GroupsIconCache.handleException(getDelegate().getContext(), fatalException);
    }

    @Override
    public final void run() {
        Object result;
        Throwable exception;
        TaskJob job = null;
        try {
            // Never taken; keeps the DispatchedException handler below valid.
            if (false) {
                throw (DispatchedException) null;
            }
            TaskDelegate delegate = getDelegate();
            // Fails with NullPointerException when there is no delegate; the delegate must also be
            // a ContinuationState.
            delegate.getClass();
            ContinuationState dispatched = (ContinuationState) delegate;
            ResumableContinuation continuation = dispatched.continuation;
            Object countOrElement = dispatched.input;
            ExecutionContext context = continuation.getContext();
            // Installs the continuation's thread context; the returned previous value is what
            // exitContext restores in the finally block.
            Object oldValue = ToolList.enterContext(context, countOrElement);
            ThreadBoundCoroutine undispatchedCompletion = oldValue != ToolList.UNDEFINED ? ThreadContextUtils.updateThreadContext(continuation, context, oldValue) : null;
            try {
                ExecutionContext resumeContext = continuation.getContext();
                result = doWork();
                exception = getExceptionOrNull(result);
                // Cancellation is checked only after a successful result, and only when
                // resultState is 1 or 2.
                if (exception == null && (this.resultState == 1 || this.resultState == 2)) {
                    job = (TaskJob) resumeContext.get(ContextKeys.JOB);
                }
                // An inactive job overrides the result: onCancel is told first, then the
                // continuation resumes with the job's cancellation exception.
                if (job != null && !job.isActive()) {
                    CancellationException cause = job.getCancellationException();
                    onCancel(cause);
                    continuation.resumeWith(Results.createFailure(cause));
                } else if (exception != null) {
                    continuation.resumeWith(new ExceptionResult(exception));
                } else {
                    continuation.resumeWith(getResult(result));
                }
            } finally {
                // The context is restored here unless an undispatched completion exists that has
                // not yet restored it.
                if (undispatchedCompletion == null || undispatchedCompletion.isContextRestored()) {
                    ToolList.exitContext(context, oldValue);
                }
            }
        } catch (DispatchedException e) {
            GroupsIconCache.handleException(getDelegate().getContext(), e.cause);
        } catch (Throwable th) {
            handleFatalException(th);
        }
    }
}
