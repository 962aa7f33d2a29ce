// Stand-in: kotlinx.coroutines' helpers under the names the files call: JobLookup (context.job),
// ScopeBuilders (coroutineScope), DispatcherHolder (Dispatchers.Main)
// Flows (callbackFlow), IoDispatcher (Dispatchers.IO) and ChannelSupport (awaitClose); each hands
// on to kotlinx.coroutines.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job

object JobLookup {
    /** context.job (throws when the context has no job). */
    @JvmStatic
    fun requireJob(context: CoroutineContext): Job = context.job
}

object ScopeBuilders {
    /** coroutineScope(block), called with an explicit continuation. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runScoped(block: Any?, continuation: Continuation<*>): Any? =
        suspendCall(continuation) { coroutineScope(block as suspend CoroutineScope.() -> Any?) }
}

object DispatcherHolder {
    @JvmField
    val MAIN: MainCoroutineDispatcher = Dispatchers.Main
}

object Flows {
    /** callbackFlow(block). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun flowFrom(block: Any?): Flow<Any?> = callbackFlow(block as suspend ProducerScope<Any?>.() -> Unit)
}

object IoDispatcher {
    @JvmField
    val INSTANCE: CoroutineDispatcher = Dispatchers.IO
}

object ChannelSupport {
    /** ProducerScope.awaitClose(block). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun awaitClose(scope: ProducerScope<*>, block: Any?) = scope.awaitClose(block as () -> Unit)
}
