// Stand-ins: the library names SuspendTaskContinuation.kt's library helpers read (input observation,
// pending requests, frames, tone, bands, updates, items, events, the input session, key stores, the view
// holder), keeping only what those helpers read; and the snackbar's reminder (state, duration, result,
// the accessibility manager) that the snackbar stand-in waits on through reminderWait.
package unnamed

import android.view.View
import android.view.accessibility.AccessibilityManager
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow

// ---- snackbar reminder ----
enum class ReminderDuration { SHORT, LONG, INDEFINITE }
typealias ReminderResult = androidx.compose.material3.SnackbarResult
class ReminderVisuals(@JvmField val actionLabel: String?, @JvmField val duration: ReminderDuration)
class ReminderState(@JvmField val visuals: ReminderVisuals, @JvmField val continuation: CancellableContinuation<ReminderResult>)
class AccessibilityHolder(@JvmField val manager: AccessibilityManager?)

// ---- the walk socket's events ----
class FailureEvent(@JvmField val message: String)
class BytesEvent(@JvmField val bytes: ByteArray)

// ---- library helpers' inputs ----
interface InputSource
interface InputHandler
suspend fun observeInput(source: InputSource, handler: InputHandler): Nothing = awaitCancellation()
interface PendingRequest { val result: Deferred<*> }
fun interface ValueObserver<T> { fun onValue(value: T) }
interface UpdateTarget { fun update(block: () -> Unit) }
object AppLog { fun get() = this }
enum class FrameSource { UserInput }
interface FrameMailbox { suspend fun send(source: FrameSource, frame: suspend SessionContext.() -> Unit) }
interface SessionContext { val mailbox: FrameMailbox }
interface ToneSpec
interface ToneAnimatable { suspend fun runAnimation(target: Float, spec: ToneSpec) }
interface ToneState { val tone: ToneAnimatable; val events: Flow<Any?> }
class Holder
fun <T> Flow<T>.flowOnBackgroundExecutor(): Flow<T> = flowOn(kotlinx.coroutines.Dispatchers.Default)
class ReceiverBlock(holder: Holder, state: ToneState, list: List<Any>, result: ResultHolder, scope: CoroutineScope) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
interface BandMailbox { suspend fun settle(delta: Float, animate: Boolean) }
interface BandState { val reversed: Boolean; val amount: Float }
interface ScopeHolder { val mailbox: BandMailbox }
fun scaleBy(factor: Float, amount: Float): Float = factor * amount
interface UpdateSource { val updates: SharedFlow<Any?> }
interface UpdateReceiver { fun onUpdate(value: Any?) }
interface ItemSource
interface ItemSink { suspend fun accept(item: Any?) }
fun toItem(source: ItemSource): Any? = source
interface PendingEvent
interface EventDispatcher { suspend fun dispatch(event: PendingEvent) }
interface InputScope
interface ImeOptions { fun imeOptions(singleLine: Boolean): Any? }
object LocalInputConfig
interface TextFieldSpec {
    val state: Any?; val layout: Any?; val options: ImeOptions; val singleLine: Boolean; val trigger: Any?
    fun onImeActionPerformed(action: Any?)
    fun refreshSelection()
    fun readLocal(local: Any?): Any?
    fun finishSession()
}
/**
 * Suspends until cancelled and never calls onIme, onSelect or onFinish; Compose's input session
 * calls them as the keyboard acts.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun runInputSession(scope: InputScope, state: Any?, layout: Any?, ime: Any?, onIme: (Any?) -> Unit, onSelect: () -> Unit,
                            trigger: Any?, config: Any?, onFinish: () -> Unit): Nothing = awaitCancellation()
interface Mailbox { val pending: Any? }
object Builders { fun stream(block: () -> Any?): Flow<Any?> = flow { emit(block()) } }
class Block(mailbox: Mailbox, scope: CoroutineScope) : FlowCollector<Any?> { override suspend fun emit(value: Any?) {} }
interface KeyScope
interface KeyStore { suspend fun use(scope: KeyScope); suspend fun keys() }
interface ViewHolder { fun detach() }
object ViewHolders { fun find(view: View): Any? = view.getTag(ai.synelor.app.R.id.compose_view_holder) }
