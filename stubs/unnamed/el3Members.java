package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in part of el3 (kotlin's SuspendLambda under its minified name): its two abstract members,
 * declared in Java so that subclasses may take the completion as nullable or not.
 */
public interface el3Members {
    /** create(receiver, completion): a fresh instance bound to completion. */
    Continuation<Object> r(Continuation<Object> completion, Object receiver);

    /** invokeSuspend(result) on the raw result (a value or a Result failure). */
    Object u(Object result);
}
