/*
 * Holds the walk screen's state types and the parts of the microphone loop. A source owns the
 * AudioRecord and its effects, a read task feeds chunks into a producer channel, and a callback
 * releases the source when that channel closes. The state copy helper and the second turn
 * constructor serve callers that pass every field or a Speaker. The socket's token comes from the
 * view model's session, and WalkSession ends the walk by hanging up WalkCallService's active
 * connection.
 */
package unnamed

import android.content.Context
import android.media.AudioRecord
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.NoiseSuppressor
import ai.synelor.app.audio.WalkCallService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** The microphone loop's collector: NotificationCollector's kind 11 sends each chunk on the socket. */
typealias CaptureCollector = NotificationCollector

/** What the microphone loop does when a capture ends. */
enum class CaptureAction { IGNORE, RETRY, PAUSE }

/**
 * The walk screen's state. The fields keep the order WsConnectContinuation's copyWith passes them in: the
 * session, whether the socket is still being opened, the finished turns, the words of the turn under way,
 * the message shown, and whether the microphone was given up on.
 */
data class WalkModeUiState(
    val sessionId: String? = null,
    val connecting: Boolean = true,
    val turns: List<WalkTurn> = emptyList(),
    val partial: String? = null,
    val message: String? = null,
    val micPaused: Boolean = false,
) {
    /**
     * Example: mask = 4 keeps only turns, and the other five fields take the arguments. When the 4
     * bit is clear, turns must be a List of WalkTurn or the cast throws.
     */
    companion object {
        /** copy(...) with a default mask: a set bit keeps that field's current value. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copyWith(state: WalkModeUiState, sessionId: String?, connecting: Boolean, turns: Any?, partial: String?,
                     message: String?, micPaused: Boolean, mask: Int): WalkModeUiState = state.copy(
            sessionId = if (mask and 1 != 0) state.sessionId else sessionId,
            connecting = if (mask and 2 != 0) state.connecting else connecting,
            turns = if (mask and 4 != 0) state.turns else turns as List<WalkTurn>,
            partial = if (mask and 8 != 0) state.partial else partial,
            message = if (mask and 16 != 0) state.message else message,
            micPaused = if (mask and 32 != 0) state.micPaused else micPaused,
        )
    }
}

/** One finished turn of the walk: who spoke ("user" or "assistant") and what was said. */
data class WalkTurn(val role: String, val text: String) {
    /** A turn as SuspendTaskContinuation's seedTranscript makes it: the speaker and a finished line. */
    constructor(speaker: Speaker, text: String, @Suppress("UNUSED_PARAMETER") finalized: Boolean) : this(speaker.role, text)
}
typealias Turn = WalkTurn
enum class Speaker(val role: String) { USER("user"), ASSISTANT("assistant") }

/** The token the walk socket is opened with: the signed-in session's, read off the main thread. */
class TokenRequest(private val viewModel: WalkModeViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?,
                   @Suppress("UNUSED_PARAMETER") kind: Int) : suspend (CoroutineScope) -> String? {
    /**
     * Returns whatever token the session holds when the socket is opened, which may be null.
     */
    override suspend fun invoke(scope: CoroutineScope): String? = viewModel.session.getToken()
}

/** The walk view model's microphone loop (SuspendLambda2's kind 9), as WsConnectContinuation starts it. */
fun ScopeTask(viewModel: WalkModeViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?, kind: Int) =
    SuspendLambda2(viewModel, kind.toByte())

/** One capture of the microphone as a callbackFlow's block (MicrophoneCapture's kind 1). */
@Suppress("UNUSED_PARAMETER")
fun CaptureFlowBlock(source: MicrophoneSource, completion: Any?): suspend (ProducerChannel) -> Unit =
    { producer -> MicrophoneCapture(source)(producer) }

/** The walk microphone: the open record and its effects, released together. */
class MicrophoneSource(@JvmField val context: Context) {
    @JvmField var record: AudioRecord? = null
    @JvmField var echoCanceler: AcousticEchoCanceler? = null
    @JvmField var noiseSuppressor: NoiseSuppressor? = null

    /**
     * Stops the record only while it is recording, then releases it and both effects. The fields
     * are nulled, so a second release does nothing.
     */
    fun release() {
        record?.let {
            if (it.recordingState == AudioRecord.RECORDSTATE_RECORDING) it.stop()
            it.release()
        }
        echoCanceler?.release()
        noiseSuppressor?.release()
        record = null
        echoCanceler = null
        noiseSuppressor = null
    }
}

/** The read loop: each chunk read goes into the channel; a failed read ends the capture. */
class AudioReadTask(private val record: AudioRecord, private val buffer: ByteArray, private val producer: ProducerChannel,
                    @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val read = record.read(buffer, 0, buffer.size)
            // A negative count is an error code and ends the capture; a count of zero sends
            // nothing.
            if (read < 0) break
            // The buffer is reused, so each chunk is copied to its read length. For example, a
            // 1600-byte read from a 3200-byte buffer sends a new 1600-byte array that the next
            // read cannot overwrite.
            if (read > 0) producer.send(buffer.copyOf(read))
        }
        // The channel is closed when the loop ends, whether the scope stopped being active or a
        // read failed.
        producer.close()
    }
}

/** Run when the capture's channel closes: the microphone is released. */
class ReleaseCallback(private val source: MicrophoneSource, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() = source.release()
}

/** The walk call as the connect step ends it: the active call connection hangs up. */
object WalkSession {
    fun end() {
        // Does nothing when no call connection is active, for example after WalkConnection's end
        // has already cleared it.
        WalkCallService.activeConnection?.onDisconnect()
    }
}
