// Stand-in: kotlin's SuspendLambda under the names SuspendBlock, SuspendLambdaBase and
// CoroutineLambda, for lambdas whose create takes a non-null completion; runs on ContinuationBase.
package unnamed

import kotlin.coroutines.Continuation

abstract class SuspendBlock(@JvmField val arity: Int, completion: Continuation<Any?>?) : ContinuationBase(completion) {

    /** A fresh instance bound to [completion]. */
    open fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}

typealias SuspendLambdaBase = SuspendBlock
typealias CoroutineLambda = SuspendBlock
