// Stand-in: Compose's snapshot state for the plain UI runtime. A state is a plain holder; writing a different
// value schedules a recomposition of every live root (Recomposer), which reads it anew.
package androidx.compose.runtime

import kotlin.reflect.KProperty
import unnamed.Recomposer

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}

/** The one state class; the decompiled names for it (yb2, MutableStateHolder, ...) are its subclasses. */
open class SnapshotMutableState<T>(initial: T) : MutableState<T>, IntState, LongState, FloatState, DoubleState {
    @Volatile private var current: T = initial
    override var value: T
        get() = current
        set(v) {
            if (current != v) {
                current = v
                Recomposer.scheduleRecompose()
            }
        }
    @Suppress("UNCHECKED_CAST") override var intValue: Int get() = value as Int; set(v) { value = v as T }
    @Suppress("UNCHECKED_CAST") override var longValue: Long get() = value as Long; set(v) { value = v as T }
    @Suppress("UNCHECKED_CAST") override var floatValue: Float get() = value as Float; set(v) { value = v as T }
    @Suppress("UNCHECKED_CAST") override var doubleValue: Double get() = value as Double; set(v) { value = v as T }
    override fun toString() = "MutableState(value=$current)"
}

interface IntState { var intValue: Int }
interface LongState { var longValue: Long }
interface FloatState { var floatValue: Float }
interface DoubleState { var doubleValue: Double }
typealias MutableIntState = SnapshotMutableState<Int>
typealias MutableLongState = SnapshotMutableState<Long>
typealias MutableFloatState = SnapshotMutableState<Float>
typealias MutableDoubleState = SnapshotMutableState<Double>

@Suppress("UNCHECKED_CAST")
fun <T> mutableStateOf(value: T): MutableState<T> = unnamed.yb2(value) as MutableState<T>
/**
 * The policy argument is ignored here. In Compose it decides whether a written value counts as a
 * change; here every write goes through the inequality test of SnapshotMutableState.
 */
fun <T> mutableStateOf(value: T, policy: Any?): MutableState<T> = mutableStateOf(value)
fun mutableIntStateOf(value: Int): MutableIntState = SnapshotMutableState(value)
fun mutableLongStateOf(value: Long): MutableLongState = SnapshotMutableState(value)
fun mutableFloatStateOf(value: Float): MutableFloatState = SnapshotMutableState(value)
fun mutableDoubleStateOf(value: Double): MutableDoubleState = SnapshotMutableState(value)

fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> {
    // The calculation runs again on every read here. Compose's derivedStateOf caches its result
    // until a state it read changes.
    override val value: T get() = calculation()
}

fun <T> mutableStateListOf(vararg elements: T): MutableList<T> = StateList<T>().apply { addAll(elements) }
fun <K, V> mutableStateMapOf(vararg pairs: Pair<K, V>): MutableMap<K, V> = StateMap<K, V>().apply { putAll(pairs) }

/** A list whose changes schedule recomposition. */
class StateList<T> : java.util.ArrayList<T>() {
    /**
     * Only the mutators overridden here schedule recomposition. Compose's SnapshotStateList
     * observes every change, including removeAll, retainAll, and changes made through iterators or
     * subList.
     */
    override fun add(element: T): Boolean = super.add(element).also { Recomposer.scheduleRecompose() }
    override fun add(index: Int, element: T) { super.add(index, element); Recomposer.scheduleRecompose() }
    override fun addAll(elements: Collection<T>): Boolean = super.addAll(elements).also { Recomposer.scheduleRecompose() }
    override fun removeAt(index: Int): T = super.removeAt(index).also { Recomposer.scheduleRecompose() }
    override fun remove(element: T): Boolean = super.remove(element).also { Recomposer.scheduleRecompose() }
    override fun set(index: Int, element: T): T = super.set(index, element).also { Recomposer.scheduleRecompose() }
    override fun clear() { super.clear(); Recomposer.scheduleRecompose() }
}

/** A map whose changes schedule recomposition. */
class StateMap<K, V> : java.util.LinkedHashMap<K, V>() {
    override fun put(key: K, value: V): V? = super.put(key, value).also { Recomposer.scheduleRecompose() }
    override fun remove(key: K): V? = super.remove(key).also { Recomposer.scheduleRecompose() }
    override fun clear() { super.clear(); Recomposer.scheduleRecompose() }
}

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) { this.value = value }
operator fun IntState.getValue(thisObj: Any?, property: KProperty<*>): Int = intValue
operator fun IntState.setValue(thisObj: Any?, property: KProperty<*>, value: Int) { intValue = value }
operator fun LongState.getValue(thisObj: Any?, property: KProperty<*>): Long = longValue
operator fun LongState.setValue(thisObj: Any?, property: KProperty<*>, value: Long) { longValue = value }
operator fun FloatState.getValue(thisObj: Any?, property: KProperty<*>): Float = floatValue
operator fun FloatState.setValue(thisObj: Any?, property: KProperty<*>, value: Float) { floatValue = value }
