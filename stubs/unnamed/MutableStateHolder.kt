// Stand-in: the decompiled names of Compose's snapshot mutable state (MutableStateHolder, yb2; the state types di3,
// ObservableState, MutableBooleanState, MutableValueState, MutableValue). They are not generic, as the files use
// them; the value is Any?. mutableStateOf and its minified forms make a yb2, which is all of them.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableState

interface di3 : MutableState<Any?>
interface ObservableState : di3
interface MutableBooleanState : ObservableState
interface MutableValueState : MutableBooleanState
interface MutableValue : MutableValueState
interface StateHolder : MutableState<Any?>

open class MutableStateHolder(initial: Any?) : SnapshotMutableState<Any?>(initial), MutableValue, StateHolder {
    /** What SuspendTask's kind 8 (stateIn sharing) calls: a refused value, and setting it. */
    fun reject() = Unit
    fun set(value: Any?) { this.value = value }
}

/** SnapshotMutableStateImpl(value, policy) under its decompiled name (the policy is structural equality). */
open class SnapshotState(initial: Any?, policy: Any?) : yb2(initial)
open class yb2(initial: Any?) : MutableStateHolder(initial)

/** mutableStateOf under the decompiled holders' names. */
object StateFactories {
    @JvmStatic fun mutableStateOf(value: Any?): yb2 = yb2(value)
    @JvmStatic fun createState(value: Any?): yb2 = yb2(value)
}

/** mutableStateOf under its minified holders (oj1.p, LazyUtilsKt.p). */
object oj1 {
    @JvmStatic fun p(value: Any?): yb2 = yb2(value)
    /** rememberUpdatedState(value, composer). */
    @JvmStatic fun u(value: Any?, composer: ComposerImpl): yb2 = ComposeCalls.updatedState(value, composer)
}
object StateHelpers {
    @JvmStatic fun mutableStateOf(value: Any?): yb2 = yb2(value)
}

/** collectAsState and collecting a flow into a state, under FlowHelpers. */
object FlowHelpers {
    /**
     * Only a StateFlow gets through the cast, and any other flow throws ClassCastException, while
     * Compose's collectAsState also takes a plain Flow with an initial value.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun collectAsState(flow: Any?, composer: Any?, changed: Int): yb2 =
        with(androidx.compose.runtime.StateFlowCollect) { (flow as kotlinx.coroutines.flow.StateFlow<Any?>).asState() }
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun collectInto(flow: Any?, state: Any?, composer: Any?) {
        val f = flow as kotlinx.coroutines.flow.Flow<Any?>
        val s = state as androidx.compose.runtime.MutableState<Any?>
        androidx.compose.runtime.LaunchedEffect(f) { f.collect { s.value = it } }
    }
}

/** Compose's structuralEqualityPolicy (states compare values with equals). */
object StructuralEqualityPolicy

/** Compose defaults under the holder Defaults: the structural equality policy. */
object Defaults {
    @JvmField val structuralPolicy: StructuralEqualityPolicy = StructuralEqualityPolicy
}

/** Compose's State as the decompiled Kotlin names it (not generic) and reads it (getValue()). */
typealias ReadableState = androidx.compose.runtime.State<Any?>
fun ReadableState.getValue(): Any? = value
