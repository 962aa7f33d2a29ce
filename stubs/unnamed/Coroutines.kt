// Stand-in: kotlinx.coroutines' launch (with its default arguments) and withContext under the name
// Coroutines; hands on to kotlinx.coroutines.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext as kotlinWithContext

object Coroutines {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: Any?,
    ): Job = scope.launch(context, start, block as suspend CoroutineScope.() -> Unit)

    /** launch$default as Java calls it: a null context or start (with its default bit) takes the default. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?, @Suppress("UNUSED_PARAMETER") defaults: Int): Job =
        launch(scope, context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** withContext(context, block) with an explicit continuation. */
    @JvmStatic
    fun runWithContext(context: CoroutineContext, block: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? =
        suspendCall(continuation) { withContext(context, block) }

    /** withContext(context, block). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun withContext(context: CoroutineContext, block: Any?): Any? =
        kotlinWithContext(context, block as suspend CoroutineScope.() -> Any?)
}
