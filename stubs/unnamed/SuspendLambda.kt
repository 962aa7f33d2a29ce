// Stand-in: kotlin's SuspendLambda for the tree's suspend lambdas written against create(completion,
// value) and invokeSuspend(Any?); runs on ContinuationBase (see there why not kotlin's own class).
// Invoking one from kotlinx.coroutines goes through its invoke, which builds a fresh instance with
// create and runs invokeSuspend, as kotlin's lambdas do.
package unnamed

import kotlin.coroutines.Continuation

abstract class SuspendLambda(@JvmField val arity: Int, completion: Continuation<Any?>?) : ContinuationBase(completion) {

    /** A fresh instance bound to [completion]; only the lambdas started through create override it. */
    open fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}
