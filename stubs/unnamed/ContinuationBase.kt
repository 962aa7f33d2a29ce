// Stand-in: kotlin's BaseContinuationImpl/ContinuationImpl for the tree's hand-written state
// machines that override invokeSuspend(Any?) on the raw result. Such a Kotlin override cannot sit
// under kotlin's own class (it has invokeSuspend(Result) with the same JVM signature), so this
// class does the same work: it resumes on its context's dispatcher, runs invokeSuspend with the
// raw result, stops on kotlin's COROUTINE_SUSPENDED and hands any other outcome to its completion.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

abstract class ContinuationBase(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?>, java.io.Serializable {

    override val context: CoroutineContext
        get() = completion!!.context

    /** The body: called with the raw result (a value or a Result failure). */
    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val context = context
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        // Kotlin's BaseContinuationImpl runs invokeSuspend at once in resumeWith and leaves
        // dispatch to its intercepted wrapper; this one dispatches the resume itself.
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { resumeHere(result) })
        } else {
            resumeHere(result)
        }
    }

    private fun resumeHere(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(result.value)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
        completion!!.resumeWith(outcome)
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}
