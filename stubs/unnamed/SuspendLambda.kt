// Stand-in: kotlin's SuspendLambda for the tree's suspend lambdas written against create(completion,
// value) (SuspendLambdaCreate) and invokeSuspend(Any?); runs on ContinuationBase (see there why not
// on kotlin's own class). Also named SuspendLambdaBase; SuspendBlock is a
// subclass for the files that extend it under that name. Invoking one from kotlinx.coroutines goes
// through its invoke, which builds a fresh instance with create and runs invokeSuspend, as kotlin's
// lambdas do.
package unnamed

import kotlin.coroutines.Continuation

abstract class SuspendLambda(@JvmField val arity: Int, completion: Continuation<Any?>?) :
    ContinuationBase(completion), SuspendLambdaCreate {

    /** The body; the files override it under this name or as executeStep. */
    override fun invokeSuspend(result: Any?): Any? = executeStep(result)

    open fun executeStep(result: Any?): Any? = invokeSuspend(result)
}

abstract class SuspendBlock(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion)

typealias SuspendLambdaBase = SuspendLambda
