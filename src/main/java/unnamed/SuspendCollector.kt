/*
 * Collects scopeHolder.sourceFlow into a FlowValueCollector built around flow, as a coroutine body
 * with two entry points. c casts its arguments, builds a fresh instance through r and runs u on it
 * with Unit. That first u call passes the collector and the instance to sc3.j and returns
 * COROUTINE_SUSPENDED; a later u call on the same instance finishes with Unit. The two caseId
 * branches differ only in the id given to FlowValueCollector.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

class SuspendCollector(
    val scopeHolder: CoroutineScopeHolder,
    val flow: FlowProvider,
    continuation: Continuation<Any?>?,
    val caseId: Byte
) : el3(2, continuation), k81 {
    /**
     * Stays false until the first u call. It is set before sc3.j receives this instance, so any
     * later u call takes the finishing branch.
     */
    var invoked: Boolean = false

    override fun c(scopeArg: Any?, continuationArg: Any?): Any? {
        val unit = Unit
        val scope = scopeArg as ni0
        val continuation = continuationArg as Continuation<Any?>
        return when (caseId.toInt()) {
            // The instance receiving c never runs itself. Every call starts from a new instance
            // whose invoked is false.
            0 -> (r(continuation, scope) as SuspendCollector).u(unit)
            else -> (r(continuation, scope) as SuspendCollector).u(unit)
        }
    }

    /**
     * receiver is ignored, and any caseId other than 0 becomes 1 in the copy.
     */
    override fun r(continuation: Continuation<Any?>, receiver: Any?): Continuation<Any?> {
        return when (caseId.toInt()) {
            0 -> SuspendCollector(scopeHolder, flow, continuation, 0.toByte())
            else -> SuspendCollector(scopeHolder, flow, continuation, 1.toByte())
        }
    }

    // First call starts collecting and suspends; the resumed call finishes with Unit.
    override fun u(result: Any?): Any? {
        val unit = Unit
        val suspendedMarker = COROUTINE_SUSPENDED
        return when (caseId.toInt()) {
            0 -> {
                var resultValue: Any? = null
                val wasInvoked = invoked
                if (wasInvoked) {
                    if (wasInvoked) {
                        // A failed result is rethrown here before Unit is returned.
                        ResultChecks.throwOnFailure(result)
                        resultValue = unit
                    } else {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = scopeHolder.sourceFlow
                    val collector = FlowValueCollector(flow, 0.toByte())
                    invoked = true
                    sc3.j(source, collector, this)
                    resultValue = suspendedMarker
                }
                resultValue
            }
            else -> {
                var resultValue: Any? = null
                val wasInvoked = invoked
                if (wasInvoked) {
                    if (wasInvoked) {
                        ResultChecks.throwOnFailure(result)
                        resultValue = unit
                    } else {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = scopeHolder.sourceFlow
                    val collector = FlowValueCollector(flow, 1.toByte())
                    invoked = true
                    sc3.j(source, collector, this)
                    resultValue = suspendedMarker
                }
                resultValue
            }
        }
    }
}
