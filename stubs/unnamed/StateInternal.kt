// Stand-in: kotlinx.coroutines' StateFlowImpl under the name StateInternal, with its updateState
// (a null expected state sets the value unconditionally); hands on to a kotlinx MutableStateFlow.
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateInternal<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    @Suppress("UNCHECKED_CAST")
    fun updateState(expectedState: Any?, newState: Any?): Boolean {
        if (expectedState == null) {
            value = newState as T
            return true
        }
        return compareAndSet(expectedState as T, newState as T)
    }
}
