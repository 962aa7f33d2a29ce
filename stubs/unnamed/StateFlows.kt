// Stand-in: kotlinx.coroutines' MutableStateFlow under the names MutableStateStore and
// StateFlowCell (made by StateStores.create and StateFlowFactory.create), and its read-only view
// StateFlow under the names StateStore and ReadOnlyStateFlow. Each is a real kotlinx flow behind
// the name; update and replaceValue are StateFlowImpl.updateState(expected, new), which sets the
// value when expected is null and compares-and-sets otherwise.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

interface MutableStateStore : MutableStateFlow<Any?> {
    fun update(expected: Any?, value: Any?): Boolean {
        if (expected == null) {
            this.value = value
            return true
        }
        return compareAndSet(expected, value)
    }
}

interface StateFlowCell : MutableStateStore {
    fun replaceValue(expected: Any?, value: Any?): Boolean = update(expected, value)
    fun i(expected: Any?, value: Any?): Boolean = update(expected, value)
}

interface StateStore : StateFlow<Any?>

interface ReadOnlyStateFlow : StateStore

object StateStores {
    /** MutableStateFlow(value). */
    @JvmStatic
    fun create(value: Any?): MutableStateStore = MutableStateCell(MutableStateFlow(value))

    /** The flow's asStateFlow() view. */
    @JvmStatic
    fun readOnly(flow: MutableStateFlow<*>): ReadOnlyStateFlow = ReadOnlyState(flow.asStateFlow())

    private class ReadOnlyState(flow: StateFlow<Any?>) : ReadOnlyStateFlow, StateFlow<Any?> by flow
}

object StateFlowFactory {
    /** MutableStateFlow(value). */
    @JvmStatic
    fun create(value: Any?): StateFlowCell = MutableStateCell(MutableStateFlow(value))
}

private class MutableStateCell(flow: MutableStateFlow<Any?>) : StateFlowCell, MutableStateFlow<Any?> by flow

/** updateState(expected, value) under its minified name, on any MutableStateFlow. */
@Suppress("UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.i(expected: Any?, value: T): Boolean {
    if (expected == null) {
        this.value = value
        return true
    }
    return compareAndSet(expected as T, value)
}

/** update(expected, value), the same as i, on any MutableStateFlow. */
fun <T> MutableStateFlow<T>.update(expected: Any?, value: T): Boolean = i(expected, value)

/** The value, under the getter name the files read it by. */
fun <T> StateFlow<T>.getValue(): T = value

/** The value set, under the setter name the files call (h). */
fun <T> MutableStateFlow<T>.h(value: T) {
    this.value = value
}
