// Stand-ins: the library names SuspendTask.kt's library kinds read (0 combine, 1 velocity collect, 6
// snapshotFlow, 7 channel loop, 8 stateIn sharing, 13 word selection, 14 taps, 15 drag node, 16 scroll
// drag, 17 input session), keeping only what those kinds read; and the screens of kinds 2, 5, 9, 11 and
// 12 (overview, session, library and plan with a pending link, a navigation event), which the app has not.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref


object CoroutineHelpers {
    /** coroutineScope(block) with an explicit continuation. */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun runScoped(block: Any?, continuation: Continuation<*>): Any? =
        suspendCall(continuation) { kotlinx.coroutines.coroutineScope { (block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)(this) } }
    @JvmStatic fun createChildJob(parent: Job?): Job = Job(parent)
}

// kind 0
interface FirstFlow
interface SecondFlow
interface PairTransform
class ScopedBlock(scope: Any?, first: Any?, second: Any?, third: Any?, completion: Any?, kind: Int)

// kind 1
interface ObservableFlow { fun collect(collector: Any?, continuation: Continuation<*>): Any? }
interface PointerVelocityTracker
class TrackerCollector(tracker: PointerVelocityTracker?, floatBox: Ref.FloatRef?, intBox: IntBox?)

// kinds 2, 5, 11, 12: a pending link opened, then cleared
class UrlOpener {
    companion object {
        @JvmStatic fun openDefault(opener: UrlOpener?, link: String, options: Any?, continuation: Continuation<*>, defaults: Int): Any? = Unit
    }
}
object OverviewDefaults { @JvmField val ITEMS: Any? = null }
class OverviewState(@JvmField val pendingLink: String?) {
    companion object { @JvmStatic fun copyWith(s: OverviewState, vararg fields: Any?) = OverviewState(null) }
}
class SessionState(@JvmField val pendingLink: String?) {
    companion object { @JvmStatic fun copyWith(s: SessionState, vararg fields: Any?) = SessionState(null) }
}
class LibraryState(@JvmField val pendingLink: String?) {
    companion object { @JvmStatic fun copyWith(s: LibraryState, vararg fields: Any?) = LibraryState(null) }
}
class PlanState(@JvmField val pendingLink: String?) {
    companion object { @JvmStatic fun copyWith(s: PlanState, vararg fields: Any?) = PlanState(null) }
}
interface OverviewViewModel { val state: MutableStateStore }
interface SessionViewModel { val state: MutableStateStore }
interface LibraryViewModel { val state: MutableStateStore }
interface PlanViewModel { val state: MutableStateStore }

// kind 6
interface ObservedState
interface ObserverContext
interface ObserverTarget
class SnapshotReader(state: ObservedState?, kind: Int)
class SnapshotCollector(state: ObservedState?, callback: Callback?, context: ObserverContext?, target: ObserverTarget?, kind: Int)
fun interface SnapshotStream { fun collectWith(collector: Any?, continuation: Continuation<*>): Any? }
/**
 * The stream's collectWith returns Unit at once without reading the state; Compose's snapshotFlow
 * emits the reader's value and again on each change.
 */
object FlowBuilders { @JvmStatic fun snapshotFlow(reader: SnapshotReader): SnapshotStream = SnapshotStream { _, _ -> Unit } }
fun interface Callback { fun call(value: Any?): Any? }

// kind 7
interface ChannelEvent
interface ClosedEvent : ChannelEvent
interface CancelledEvent : ChannelEvent
interface ValueEvent : ChannelEvent
interface EventChannel { fun receive(continuation: Continuation<*>): Any? }
interface ChannelOwner { val events: EventChannel? }

// kind 8
enum class SyncMode { COLLECT, NONE, SET }
interface FloatSource { fun collectInto(state: MutableStateHolder, continuation: Continuation<*>): Any? }
object FloatSentinels { const val UNSET: Float = Float.NaN }

// kind 9
class NavigationEvent(@JvmField val route: String?, @JvmField val first: Int?, @JvmField val second: Int?)
interface NavigationEvents { fun emit(event: Any?, continuation: Continuation<*>): Any? }
interface EventViewModel { val events: NavigationEvents }

// kind 13
interface SelectionRegistry { val selectables: Map<Long, Any?>; val subselections: Ref.ObjectRef<Any?> }
interface TextRangeBox {
    val packed: Long
    companion object { @JvmStatic fun equalsBoxed(packed: Long, other: Any?): Boolean = other is TextRangeBox && other.packed == packed }
}
interface DefaultWordResolver { fun resolveWord(text: CharSequence?, packed: Long, continuation: Continuation<*>): Any? }
interface LayoutSource { fun read(): Any? }
interface SelectableText { fun text(): Any?; val layoutSource: LayoutSource }
interface TextLayout
class SelectionAnchor(@JvmField val direction: Any?, @JvmField val offset: Int, @JvmField val selectableId: Long)
class Selection(@JvmField val start: SelectionAnchor, @JvmField val end: SelectionAnchor, @JvmField val handlesCrossed: Boolean)
object LongMaps { @JvmField val EMPTY: Map<Long, Any?> = emptyMap() }
class LongKeyMap : HashMap<Long, Any?>()

// kind 14
interface PointerScope
interface GestureHandler
class PointerScopeHolder(scope: PointerScope)
class GestureLoop(scope: Any?, holder: PointerScopeHolder, handler: GestureHandler?, callback: Callback?, completion: Any?)
/**
 * Returns Unit at once and never runs the loop, while Compose's gesture helpers suspend as they
 * handle pointer input.
 */
object GestureRunner { @JvmStatic fun runGestures(scope: PointerScope, loop: GestureLoop, continuation: Continuation<*>): Any? = Unit }

// kind 15
interface DraggableNode { val dragState: Any? }
interface DragController
interface DragListener
class NodeCallback(node: DraggableNode, kind: Int)
class DragStartHandler(state: Any?, controller: DragController, completion: Any?)
class DragEndHandler(listener: DragListener?, controller: DragController, callback: NodeCallback, kind: Int)
object GestureDefaults { @JvmField val NO_OP: Any? = null }

// kind 16
interface ScrollReceiver { fun dispatch(source: Int, offset: Long): Long }
interface ScrollLogic { fun reverseIfNeeded(offset: Long): Long; fun project(offset: Long): Long }
interface AxisTracker { fun addPoint(position: Float, uptime: Long) }
interface DragVelocityTracker { val xAxis: Any?; val yAxis: Any? }
interface DragDelta { val offset: Long; val isFinal: Boolean; val uptime: Long; fun merge(other: DragDelta): DragDelta }
interface DragDriver {
    val scrollLogic: ScrollLogic; val dragEvents: Any?; val velocityTracker: DragVelocityTracker
    companion object { @JvmStatic fun pollLatest(events: Any?): DragDelta? = null }
}
class ChannelBlock(events: Any?, completion: Any?, kind: Int)

// kind 17
interface SyncListener
interface SyncSession { val parentJob: Job?; val dispatcher: CoroutineContext }
interface ListenerRegistry { fun registrations(): MutableCollection<Any?> }
class SyncBody(session: SyncSession, completion: Any?)
class SyncRunner(session: SyncSession, body: SyncBody, job: Job?, completion: Any?)
/** The context of the running state machine. */
fun Continuation<*>.currentContext(): CoroutineContext = context

/** SuspendTaskContinuation's sessionSaved resumes the task: its completion (the waiting caller) goes on. */
fun SuspendTask.resume() = completion!!.resumeWith(Result.success(Unit))

/** kotlin.Result under the name Outcome: the raw value, and exceptionOrNull on a raw value. */
typealias Outcome = Result<Any?>
fun Result.Companion.exceptionOf(outcome: Any?): Throwable? = a(outcome)
object Lists { @JvmStatic fun <T> listOfOne(item: T): List<T> = listOf(item) }
object ListOps { @JvmStatic fun <T> concat(first: List<T>, second: List<T>): List<T> = first + second }
object NoItems { @JvmField val LIST: List<Nothing> = emptyList() }

object ContextJobs { @JvmStatic fun jobOf(context: CoroutineContext): Job? = context[Job] }
