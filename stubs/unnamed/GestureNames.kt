// Stand-in: Compose foundation's gesture, pager, cursor and text-selection names that the library
// kinds of SuspendLambda2, MicrophoneCapture (kind 0) and WsConnectContinuation (variant 0) read.
// The plain UI runtime starts none of those kinds; these keep only the members they use.
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** Orientation. */
enum class cl2 { Vertical, Horizontal }

/** A velocity packed in a Long (x's float bits high, y's low). */
class is0(@JvmField val a: Long)

/** Velocity's operations: f scales it, b and c give x and y (an Offset packs the same way). */
object v34 {
    @JvmStatic fun b(velocity: Long): Float = Float.fromBits((velocity ushr 32).toInt())
    @JvmStatic fun c(velocity: Long): Float = Float.fromBits(velocity.toInt())
    @JvmStatic fun f(factor: Float, velocity: Long): Long = pack(b(velocity) * factor, c(velocity) * factor)

    /** x's float bits high, y's low. */
    fun pack(x: Float, y: Float): Long = x.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 0xffffffffL)
}

/** The scrollable node: z1 reverses the direction, w its orientation, y1 dispatches a fling delta. */
interface nb {
    val w: cl2
    fun z1(): Boolean
    fun y1(delta: Float)
}

/** A frame callback and the clock that runs it (rh1.z(context).a). */
class ba1(@JvmField val block: Any?, @JvmField val kind: Int)
fun interface FrameCallbacks {
    fun a(callback: ba1)
}

/** A flow's holder (i gives the flow, if any), the target of a collection, and the collector. */
abstract class gf {
    abstract fun i(): Flow<Any?>?

    /** As MultiStepLambda's kind 1 reads it: the screen it reports on. */
    @JvmField var a: gx1? = null
}
fun interface bj1 {
    fun a(value: Any?)
}

/** Collects into a target: kind 7 writes a MutableState, the others hand each value to a bj1. */
class cf(private val target: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 7) (target as yb2).value = value else (target as bj1).a(value)
    }
}

/** The text cursor's state: alpha (i sets it) and whether it blinks. */
class BlinkingState(@JvmField val alpha: FloatSink, @JvmField val blinks: Boolean)
fun interface FloatSink {
    fun i(value: Float)
}

/** The mouse-wheel scroll logic: events queued for it (n receives one), density (G: dp to px), job its loop. */
abstract class FlingScrollBehavior(@JvmField val events: WheelEvents, @JvmField val density: DpToPx) {
    @JvmField var job: Job? = null
    abstract suspend fun handle(event: Any?, threshold: Float, step: Float)
}
interface WheelEvents {
    suspend fun n(): Any?
}
fun interface DpToPx {
    fun G(dp: Float): Float
}

/** What runs after a job is joined. */
fun interface mt2 {
    fun d()
}

/** The pager's state: the page shown and a jump to another. */
interface PagedState {
    fun currentPage(): Int
    suspend fun scrollTo(page: Int)
}

/** The focus owner: applyFocus moves focus in a direction. */
typealias FocusControllerImpl = ViewFocusController
fun ViewFocusController.applyFocus(direction: Int, @Suppress("UNUSED_PARAMETER") force: Boolean): Boolean = moveFocus(direction)

/** KeyCommand, the text field's key commands (only the ordinal is read). */
typealias kp1 = Enum<*>

/** The text field's key handler: y its selection (c copies, t pastes, e cuts; each may suspend). */
interface hp3 {
    val y: TextFieldSelection
}
interface TextFieldSelection {
    fun c(cancelSelection: Boolean, completion: Continuation<Any?>): Any?
    fun t(flag: Boolean, completion: Continuation<Any?>): Any?
    fun e(completion: Continuation<Any?>): Any?
}
