// Stand-in: Compose's runtime functions for the plain UI runtime, called as plain functions (no compiler
// plugin): remember keys its value by call order within the current group; effects are remembered objects
// told when they enter and leave the composition; coroutines run on the main dispatcher.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.ComposerImpl
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

@Retention(AnnotationRetention.BINARY) annotation class Stable
@Retention(AnnotationRetention.BINARY) annotation class Immutable
@Retention(AnnotationRetention.BINARY) annotation class ReadOnlyComposable
@Retention(AnnotationRetention.BINARY) annotation class NonRestartableComposable

/** Told when a remembered value enters the composition and when it leaves it. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    fun onAbandoned() {}
}

/** The composer of the composition now running (the explicit-composer files get it as a parameter). */
val currentComposer: ComposerImpl get() = ComposerImpl.requireCurrent()

fun <T> remember(calculation: () -> T): T = currentComposer.cache(false, calculation)
fun <T> remember(key1: Any?, calculation: () -> T): T {
    val c = currentComposer
    return c.cache(c.changed(key1), calculation)
}
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T {
    val c = currentComposer
    val changed = c.changed(key1) or c.changed(key2)
    return c.cache(changed, calculation)
}
fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T {
    val c = currentComposer
    val changed = c.changed(key1) or c.changed(key2) or c.changed(key3)
    return c.cache(changed, calculation)
}
fun <T> remember(vararg keys: Any?, calculation: () -> T): T {
    val c = currentComposer
    var changed = false
    for (k in keys) changed = changed or c.changed(k)
    return c.cache(changed, calculation)
}

/**
 * The value is only remembered. It is not saved across configuration changes or process death,
 * unlike Compose's rememberSaveable.
 */
fun <T> rememberSaveable(vararg inputs: Any?, init: () -> T): T = remember(*inputs, calculation = init)

/** key(...) { }: the content in a group of its own, keyed by the values. */
fun <T> key(vararg keys: Any?, block: () -> T): T {
    val c = currentComposer
    c.startGroup(1000, keys.contentHashCode())
    try { return block() } finally { c.endGroup() }
}

/** A coroutine launched when it enters the composition (or its keys change) and cancelled when it leaves. */
class LaunchedEffectImpl(private val context: CoroutineContext,
                         private val task: suspend CoroutineScope.() -> Unit) : RememberObserver {
    private var job: Job? = null
    override fun onRemembered() {
        job?.cancel()
        job = CoroutineScope(context + Dispatchers.Main).launch(block = task)
    }
    override fun onForgotten() { job?.cancel(); job = null }
}

fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    remember(*keys) { LaunchedEffectImpl(EmptyCoroutineContext, block) }
}
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(*arrayOf(key1), block = block)
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) =
    LaunchedEffect(*arrayOf(key1, key2), block = block)

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult { override fun dispose() = onDisposeEffect() }
}
interface DisposableEffectResult { fun dispose() }

private class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() { result = DisposableEffectScope().effect() }
    override fun onForgotten() { result?.dispose(); result = null }
}

fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    remember(*keys) { DisposableEffectImpl(effect) }
}
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    DisposableEffect(*arrayOf(key1), effect = effect)

/** Runs after every successful pass (here: every pass). */
fun SideEffect(effect: () -> Unit) {
    remember { SideEffectRunner() }.effect = effect
}
private class SideEffectRunner : RememberObserver {
    var effect: (() -> Unit)? = null
    override fun onRemembered() { effect?.invoke() }
    override fun onForgotten() {}
}

/** A scope for coroutines launched from callbacks, cancelled when it leaves the composition. */
class RememberedCoroutineScope : RememberObserver, CoroutineScope {
    /**
     * Coroutines run on Dispatchers.Main with a fresh SupervisorJob, not on the composition's own
     * context as in Compose.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    override fun onRemembered() {}
    override fun onForgotten() { cancel() }
}
fun rememberCoroutineScope(): CoroutineScope = remember { RememberedCoroutineScope() }

fun <T> rememberUpdatedState(newValue: T): State<T> = remember { mutableStateOf(newValue) }.apply { value = newValue }

fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAsState(value, context)

fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> {
    val state = remember(this) { mutableStateOf(initial) }
    val flow = this
    LaunchedEffect(flow) { flow.collect { state.value = it } }
    return state
}

fun <T> produceState(initialValue: T, vararg keys: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    val state = remember { mutableStateOf(initialValue) }
    LaunchedEffect(*keys) { ProduceStateScope(state, this).producer() }
    return state
}
class ProduceStateScope<T>(private val state: MutableState<T>, scope: CoroutineScope) : MutableState<T> by state,
    CoroutineScope by scope

/**
 * The block runs once per collection and its single value is emitted, unlike Compose, where
 * snapshotFlow emits again whenever the state it reads changes.
 */
fun <T> snapshotFlow(block: () -> T): Flow<T> = kotlinx.coroutines.flow.flow { emit(block()) }

/** StateFlow.collectAsState for callers that want the runtime's state type (a yb2). */
object StateFlowCollect {
    fun kotlinx.coroutines.flow.StateFlow<Any?>.asState(): unnamed.yb2 {
        val state = remember(this) { unnamed.yb2(value) }
        val flow = this
        LaunchedEffect(flow) { flow.collect { state.value = it } }
        return state
    }
}
