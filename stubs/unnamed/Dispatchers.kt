// Stand-in: kotlinx.coroutines' Dispatchers under the names the files read: MainDispatcherSource
// (Dispatchers.Main, kotlinx-coroutines-android's, on the main looper), DispatcherRegistry
// (Dispatchers.Default) and DispatcherBase (CoroutineDispatcher).
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** CoroutineDispatcher under the name DispatcherBase; [dispatcher] does the work. */
open class DispatcherBase(@JvmField val dispatcher: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)

    override fun toString(): String = dispatcher.toString()
}

object MainDispatcherSource {
    @JvmField
    val dispatcher: MainCoroutineDispatcher = Dispatchers.Main
}

object DispatcherRegistry {
    @JvmField
    val defaultDispatcher: DispatcherBase = DispatcherBase(Dispatchers.Default)
}
