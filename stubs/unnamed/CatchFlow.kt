// Stand-in: kotlinx.coroutines' Flow.catch operator under the name CatchFlow (the kind byte picks
// the merged lambda class and is not used); hands on to kotlinx.coroutines.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class CatchFlow(
    private val upstream: Flow<Any?>,
    private val action: suspend FlowCollector<Any?>.(Throwable) -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) {
    /** collect(collector) with an explicit continuation, as compiled code calls it. */
    fun collect(collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? =
        suspendCall(continuation) { upstream.catch(action).collect(collector) }
}
