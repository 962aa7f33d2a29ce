// Stand-in: the Compose, text-input, frame-clock, key, focus, snapshot and WorkManager names that the library
// kinds of ActionDispatcher (all but kind 1, the admin's tier change) read. The plain UI runtime makes none of
// those kinds; these keep only the members they use.
package unnamed

import android.view.Choreographer
import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

/** A dismiss callback (kind 10). */
fun interface DismissHandler {
    fun invoke(): Any?
}

/** A lazy list's item content by element (kinds 0, 2, 6, 12). */
fun interface ElementFunction {
    fun invoke(element: Any?): Any?
}
fun interface ItemFunction {
    fun invoke(item: Any?): Any?
}
fun interface EntryFunction {
    fun invoke(entry: Any?): Any?
}

/** The text input sessions (kind 3): the open connections, closed together when the session is disposed. */
class InputSessionManager {
    @JvmField val lock = Any()
    @JvmField var disposed = false
    @JvmField val connections = ObjectVector()
}
class ObjectVector {
    @JvmField var content: Array<Any?> = arrayOfNulls(16)
    @JvmField var size = 0
    fun clear() {
        content.fill(null)
        size = 0
    }
}
class ConnectionReference(holder: InputConnectionHolder) : WeakReference<InputConnectionHolder>(holder)
class InputConnectionHolder(@JvmField var connection: InputConnection?)
fun interface InputOwner {
    fun stop()
}
class TextInputState(@JvmField val owner: InputOwner) {
    @JvmField val current = AtomicReference<Any?>()
}
class TextInputSession(@JvmField val state: TextInputState)

/** The frame clock (kinds 4, 5): the waiting callbacks, and the Android dispatcher's choreographer. */
class FrameCallbackRegistry {
    @JvmField val lock = Any()
    @JvmField val callbacks: MutableList<Any?> = ArrayList()
}
class FrameCallbackHandle(private val onFrame: Any?) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        FunctionCalls.call(onFrame, frameTimeNanos)
    }
}
class UiDispatcher(@JvmField val choreographer: Any?)

/** Key events (kinds 7-10, 14, 15): the event, its type (1 down, 2 up) and packed key, and the matches read. */
class KeyEventWrapper(@JvmField val nativeEvent: KeyEvent)
object KeyEvents {
    @JvmStatic fun type(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
    @JvmStatic fun key(event: KeyEvent): Long = event.keyCode.toLong() shl 32
}
object KeyCodes {
    @JvmStatic fun matches(key: Long, other: Long): Boolean = key == other
}
object KeyMatcher {
    @JvmStatic fun isKey(keyCode: Int, event: KeyEvent): Boolean = event.keyCode == keyCode
}
object KeyChecks {
    @JvmStatic fun isBackKey(event: KeyEvent): Boolean = event.keyCode == KeyEvent.KEYCODE_BACK
}
object KeyGestures {
    @JvmStatic fun isPrimaryAction(event: KeyEvent): Boolean = event.keyCode == KeyEvent.KEYCODE_ENTER
    @JvmStatic fun isSecondaryAction(event: KeyEvent): Boolean = event.keyCode == KeyEvent.KEYCODE_MENU
}

/** Text selection (kinds 7, 15): the handle state, the selection's controller and its toolbar. */
enum class HandleState { None, Selection, Cursor }
abstract class SelectionController {
    abstract fun getHandleState(): HandleState
    @JvmField var toolbar: TextToolbarHost? = null
    /** What SuspendTask's kind 13 (word selection) reads. */
    lateinit var registry: SelectionRegistry
    lateinit var onSelectionChange: Callback
    @JvmField var wordResolver: Any? = null
    @JvmField var dragStart: Any? = null
}
interface SelectionManager {
    fun updateSelection(selection: Any?)
    /** As CompositeLambda's modes 3 and default read it: selection mode, the toolbar, the handles. */
    fun enterSelectionMode(showFloatingToolbar: Boolean)
    fun setShowToolbar(show: Boolean)
    fun setHandleState(state: HandleState)
}
interface TextToolbarHost
interface TextToolbarImpl : TextToolbarHost {
    fun dismiss()
}

/** Focus (kinds 8, 15): moveFocus(direction, wrap) says whether focus moved. */
interface FocusManager
interface FocusOwner : FocusManager {
    fun moveFocus(direction: Int, wrap: Boolean): Boolean
}
fun interface FocusNavigator {
    fun previous()

    companion object {
        @JvmStatic fun navigatePrevious(navigator: FocusNavigator) = navigator.previous()
    }
}

/** Snapshots (kind 11): the next id, under a global lock, and the record made with it. */
class InvalidSnapshots
object SnapshotIds {
    @JvmField val lock = Any()
    @JvmField var nextId = 1L
}
class SnapshotRecord(@JvmField val id: Long, @JvmField val invalid: InvalidSnapshots, @JvmField val readObserver: Any?,
                     @JvmField val writeObserver: Any?)

/** Awaiters removed when cancelled (kind 13). */
class PendingAwaiters {
    @JvmField val lock = Any()
    @JvmField val awaiters: MutableList<Any?> = ArrayList()
}
class CancellableAwaiter

/** A visible sheet's hide, launched on the back key (kind 14): it reads its source. */
class StateJob(private val source: Source, @Suppress("unused") private val completion: Any?, @Suppress("unused") private val kind: Byte) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspendCall(continuation as Continuation<*>) { source.read() }
}

/** An input session's listeners (kind 16). */
class InputSession {
    @JvmField val listeners: MutableList<Any?> = ArrayList()
}
class SessionHandle(@JvmField val session: InputSession) {
    /** The child job SuspendTask's kind 17 gives it. */
    @JvmField var childJob: kotlinx.coroutines.Job? = null
}
interface SessionListener

/** WorkManager's stop (default kind): a coded cancellation, the result's status and the future it cancels. */
class CodedCancellationException(@JvmField val code: Int) : CancellationException()
class ResultHolder {
    @JvmField val status = AtomicInteger(-256)
    /** The event SuspendTaskContinuation's listenerSubscribed dispatches. */
    @JvmField var value: Any? = null
}
fun interface PendingFuture {
    fun cancel(mayInterrupt: Boolean): Boolean
}
