// Stand-in: the library names that SuspendStateMachine's library kinds read: Compose foundation's
// interaction emit (0, 1, 29), the text input session (6), the popup's position loop (7), the channel
// and collect helpers (10, 12, 13), WorkManager's constraint tracker (11), ChannelFlow (14, 15),
// predictive back (22), material3's dismiss (23), text selection (25, 26) and the FAB elevation (27,
// 28). The app constructs only its own kinds; these keep only the members the library kinds use,
// handing on to kotlinx.coroutines where it does the work.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package unnamed

import android.content.Context
import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlin.coroutines.Continuation

/** A suspending call with an explicit continuation, the shape most of these members share. */
fun interface SuspendingCall {
    fun c(argument: Any?, continuation: Continuation<Any?>): Any?
}

// Kinds 0, 1 and 29: the interaction source and the node that emits to it.

/** MutableInteractionSource: b emits an interaction. */
abstract class va2 {
    abstract fun b(interaction: yk1, continuation: Continuation<Any?>): Any?
}

/** The indication node (f its event channel, m sends) and the interaction it wraps (g12 of an m12). */
abstract class n91 {
    abstract val f: Events

    fun interface Events {
        fun m(event: Any?, continuation: Continuation<Any?>): Any?
    }
}
interface m12
class g12(@JvmField val a: m12)

/** kotlin's throwKotlinNothingValueException (its exception class is internal to kotlin). */
object oe0 {
    @JvmStatic fun f(): Nothing = throw RuntimeException("A function returning Nothing returned")
}

// Kind 6: the text input session.

/** The session scope, its owner (h the session: a its lock, b the published holder) and the holder. */
interface cj1
abstract class dg {
    abstract val h: Session

    class Session {
        @JvmField val a = Lock()
        @JvmField val b = AtomicReference<Any?>()
    }

    class Lock {
        fun a() {}
    }
}
class us3(session: dg.Session, lock: dg.Lock) : BuiltLambda(session, lock)
class n5(scope: Any?, owner: Any?, kind: Int) : BuiltLambda(scope, owner, kind)

// Kind 7: the popup's on-screen position.

/** PopupLayout: L the last location, t the anchor view, p updates the position. */
abstract class os2(context: Context) : View(context) {
    @JvmField val L = IntArray(2)
    @JvmField var t: View = this
    abstract fun p()
}

// Kinds 10, 12 and 13: the channel and collect helpers.

/** The send target (c, an fr whose d sends with m) and the request sent. */
class hr(@JvmField val c: Any?)
class fr(@JvmField val d: Sender) {
    fun interface Sender {
        fun m(request: Any?, continuation: Continuation<Any?>): Any?
    }
}
interface bv

/** The flows collected (xx, hy) and their targets (px2, r9). */
interface xx : Flow<Any?>
interface hy : Flow<Any?>
interface r9 : FlowCollector<Any?>

/** flow.collect(collector) with an explicit continuation. */
fun ld.o(flow: Flow<Any?>, collector: Any?, continuation: Continuation<Any?>): Any? =
    suspendCall(continuation) { flow.collect(collector as FlowCollector<Any?>) }

// Kind 11: WorkManager's constraint controller.

/** The controller (a its tracker) and its listener (a takes a value). */
class ts(@JvmField val a: Tracker) {
    /** ConstraintTracker: d the lock, f the listeners, e the value; f() reads the value, i starts tracking. */
    abstract class Tracker {
        @JvmField val d: Any = Any()
        @JvmField val f: Any = LinkedHashSet<Any?>()
        @JvmField var e: Any? = null
        abstract fun f(): Any?
        abstract fun i()
    }
}
class ss(@JvmField val controller: ts, @JvmField val scope: pu2) {
    fun a(value: Any?) {
        scope.trySend(value)
    }
}
class z1(owner: Any?, callback: Any?, kind: Int) : BuiltLambda(owner, callback, kind)

/** awaitClose(block) on a producer scope. */
object dg1 {
    /**
     * block is never run, since an empty lambda goes to awaitClose; kotlinx's awaitClose runs its
     * block once the channel closes.
     */
    @JvmStatic fun h(scope: pu2, block: Any?, continuation: Continuation<Any?>): Any? = suspendCall(continuation) { scope.awaitClose { } }
}

// Kinds 14 and 15: ChannelFlow.

/** ChannelFlow: d collects into a producer scope. */
interface n20 {
    fun d(scope: pu2, continuation: Continuation<Any?>): Any?
}

/** ChannelFlowOperator: h collects into a collector. */
interface p20 {
    fun h(collector: u11, continuation: Continuation<Any?>): Any?
}

// Kind 22: predictive back.

/** The back handler: l whether it is enabled, d the block run on the progress flow, e the events. */
abstract class dc0 {
    abstract val d: SuspendingCall
    @JvmField var e: Any? = null
    abstract fun l(): Boolean
}

/** The progress (g: it was collected), the flow of events, and the predicate that marks it. */
class rx2 {
    @JvmField var g = false
}
/**
 * Ignores source and flag and completes with no event, so a collector of the back events never
 * sees one.
 */
class m20(source: Any?, flag: Boolean) : Flow<Any?> by emptyFlow()
class cc0(progress: rx2, completion: Any?) : BuiltLambda(progress, completion)

// Kind 23: material3's dismiss.

/** The host: f the animatable (b its value; b(target) animates), c the visibility (a its state). */
abstract class hc0 {
    abstract val f: Anim
    abstract val c: Visibility

    abstract class Anim {
        @JvmField var b = 0f
        abstract fun b(target: Float, continuation: Continuation<Any?>): Any?
    }

    class Visibility(@JvmField val a: Setter)

    fun interface Setter {
        fun setValue(value: Any?)
    }
}

// Kinds 25 and 26: text selection.

/** The selection manager: b the offset mapping, l() the value (b its range), d the layout holder. */
abstract class gr3 {
    abstract val b: Mapping
    @JvmField var d: LayoutHolder? = null
    abstract fun l(): Value

    fun interface Mapping {
        fun h(offset: Int): Int
    }

    class Value(@JvmField val b: Long)

    fun interface LayoutHolder {
        fun e(): bt3?
    }
}


/** The text layout result: a the layout (c the bounds at an offset; a.a.h its text). */
class bt3(@JvmField val a: Layout) {
    abstract class Layout {
        abstract val a: Input
        abstract fun c(offset: Int): px2
    }

    class Input(@JvmField val a: Text)
    class Text(@JvmField val h: String)
}


/** BringIntoViewRequester: a brings the bounds into view. */
fun interface cy {
    fun a(bounds: Any?, continuation: Continuation<Any?>): Any?
}

/** The pointer scope, the gesture handler, and the gesture detector that runs it. */
interface es2
class qh0(manager: gr3, kind: Int) : BuiltLambda(manager, kind)
object qm3 {
    /**
     * Returns Unit at once and never runs handler, while Compose's gesture detectors suspend as
     * they handle pointer input.
     */
    @JvmStatic fun d(scope: es2, handler: Any?, continuation: Continuation<Any?>): Any? = Unit
}

// Kinds 27 and 28: the FAB elevation.

/** The elevation animation: a-d the four elevations; b(cont) snaps to them, a(interaction) animates. */
abstract class o11 {
    @JvmField var a = 0f
    @JvmField var b = 0f
    @JvmField var c = 0f
    @JvmField var d = 0f
    abstract fun b(continuation: Continuation<Any?>): Any?
    abstract fun a(interaction: yk1, continuation: Continuation<Any?>): Any?
}
interface l11
