// Stand-in: the Compose Recomposer internals that RegisterCoroutine's variant 0 (a copy of the runtime's
// runRecomposeAndApplyChanges body) names: the recomposer's state and lock, the snapshot apply-observer registry,
// the persistent linked set of running recomposers. The plain UI runtime recomposes through
// unnamed.Recomposer.scheduleRecompose and never starts that variant; these hold its state only.
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/** Recomposer.State, in the runtime's order (compared with <=). */
enum class RecomposerPhase { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

/** The recomposer: its state, the runner job, the close cause and the compositions it knows. */
class RecomposeController {
    @JvmField val stateLock = Any()
    @JvmField var closeCause: Throwable? = null
    @JvmField val state = MutableStateFlow<Any?>(RecomposerPhase.Inactive)
    @JvmField var runnerJob: Job? = null
    @JvmField val info = Any()
    @JvmField val compositions = ArrayList<Any?>()
    @JvmField var workContinuation: Any? = null

    fun pendingContinuation(): Any? = workContinuation
    fun knownCompositions(): List<Any?> = ArrayList(compositions)

    companion object {
        /** The running recomposers' infos (Recomposer._runningRecomposers). */
        @JvmField val runningControllers: StateHolder = MutableStateHolder(LinkedPersistentSet.EMPTY)
    }
}

/** The loop's parameters (the frame clock and the parent context) and the loop itself. */
class RecomposeAction : java.io.Serializable
class RecomposeEnvironment
class RecomposeLoopLambda(
    @JvmField val action: RecomposeAction,
    @JvmField val environment: RecomposeEnvironment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        // Unlike the runtime's runRecomposeAndApplyChanges, which suspends and recomposes until
        // its job is cancelled, this schedules one recompose and returns at once.
        Recomposer.scheduleRecompose()
        return Unit
    }
}

/** A composition as the loop sees it: its slot table. */
class CompositionState(@JvmField val slotTable: SlotTableView)
class SlotTableView(@JvmField val slots: List<Any?>)

/** A slot's recompose scope is invalidated: the plain runtime recomposes its roots. */
fun RecomposeScopeRef.invalidate() = Recomposer.scheduleRecompose()

/** Snapshot.registerApplyObserver's registry. */
object SnapshotRegistry {
    @JvmField val lock = Any()
    @JvmField @Volatile var applyObservers: List<Any?> = emptyList()
    @JvmField val emptyApply: Any? = null
    /**
     * Empty body: unlike Snapshot's global advance in the Compose runtime, it applies no pending
     * changes and notifies no apply observer.
     */
    @JvmStatic fun advanceGlobal(@Suppress("UNUSED_PARAMETER") apply: Any?) {}
}

/** The apply observer the loop registers: the changed objects go to the recomposer. */
class ApplyObserverLambda(@JvmField val controller: RecomposeController, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(changed: Any?, snapshot: Any?): Any? {
        // The changed set is dropped: the runtime records those objects for the next frame's
        // invalidations, while this only schedules a recompose.
        Recomposer.scheduleRecompose()
        return Unit
    }
}

/** ObserverHandle: dispose unregisters the observer. */
class ObserverRegistration(@JvmField val observer: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) {
    fun dispose() {
        synchronized(SnapshotRegistry.lock) { SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers - observer }
    }
}

object RuntimeErrors {
    @JvmStatic fun raise(message: String): Nothing = throw IllegalStateException(message)
}

/** The end-of-list marker of the persistent linked set. */
object EndMarker { @JvmField val VALUE = Any() }

/** An element's neighbours in the persistent linked set. */
class Links(@JvmField val previous: Any?, @JvmField val next: Any?)

/** The persistent map of element -> Links. */
class LinkMap(private val map: Map<Any?, Links> = emptyMap()) {
    fun containsKey(key: Any?) = map.containsKey(key)
    fun get(key: Any?): Links? = map[key]
    fun put(key: Any?, value: Links) = LinkMap(map + (key to value))
    fun remove(key: Any?) = LinkMap(map - key)
    val size get() = map.size
}

/** PersistentOrderedSet: first and last element and the links between them; every change makes a new set. */
class LinkedPersistentSet(@JvmField val firstElement: Any?, @JvmField val lastElement: Any?, @JvmField val links: LinkMap) {
    fun isEmpty() = links.size == 0

    fun remove(element: Any?): LinkedPersistentSet {
        val own = links.get(element) ?: return this
        var map = links.remove(element)
        if (own.previous !== EndMarker.VALUE) map = map.put(own.previous, Links(map.get(own.previous)!!.previous, own.next))
        if (own.next !== EndMarker.VALUE) map = map.put(own.next, Links(own.previous, map.get(own.next)!!.next))
        val first = if (own.previous === EndMarker.VALUE) own.next else firstElement
        val last = if (own.next === EndMarker.VALUE) own.previous else lastElement
        return if (map.size == 0) EMPTY else LinkedPersistentSet(first, last, map)
    }

    companion object { @JvmField val EMPTY = LinkedPersistentSet(EndMarker.VALUE, EndMarker.VALUE, LinkMap()) }
}

/** A compare-and-set on a snapshot state (the runtime's atomic update of _runningRecomposers). */
fun StateHolder.updateState(expected: Any?, update: Any?): Boolean = synchronized(this) {
    if (value !== expected) false else { value = update; true }
}

/** MutableStateFlow's updateState(expected, new): a null expected value sets unconditionally. */
fun <T> MutableStateFlow<T>.updateState(expected: Any?, update: T): Boolean =
    if (expected == null) { value = update; true } else compareAndSet(expected as T, update)
