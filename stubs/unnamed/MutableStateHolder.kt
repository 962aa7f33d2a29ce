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

open class MutableStateHolder(initial: Any?) : SnapshotMutableState<Any?>(initial), MutableValue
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
object LazyUtilsKt {
    @JvmStatic fun p(value: Any?): yb2 = yb2(value)
}
