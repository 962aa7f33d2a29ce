// Stand-in: kotlinx.coroutines' launch under the name Coroutines (with its default arguments);
// hands on to kotlinx.coroutines.launch.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Coroutines {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: Any?,
    ): Job = scope.launch(context, start, block as suspend CoroutineScope.() -> Unit)
}
