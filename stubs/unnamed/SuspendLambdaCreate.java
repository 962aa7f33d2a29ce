/*
 * create throws unless overridden; newInstance just calls create.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in part of SuspendLambda: create(completion, value), declared in Java so that subclasses
 * may take the completion as nullable or not; some files name it newInstance. Only lambdas started
 * through create override it.
 */
public interface SuspendLambdaCreate {
    default Continuation<Object> create(Continuation<Object> completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    default Continuation<Object> newInstance(Continuation<Object> completion, Object value) {
        return create(completion, value);
    }
}
