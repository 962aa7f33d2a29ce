/*
 * Runs a walk. startCall places a self-managed telecom call and hooks its route and end events.
 * connect opens the socket through WsConnectContinuation and seeds an existing session's
 * transcript, and every text frame from the socket is parsed into uiState. disconnect undoes all
 * of this in one step. It is reached when the screen leaves, when the call ends and when the view
 * model is cleared, so it may run more than once. speakerOn follows both the user's toggle and the
 * route telecom reports.
 */
package unnamed

import ai.synelor.app.audio.WalkCallService
import ai.synelor.app.data.locale.LocaleManager
import android.content.ComponentName
import android.os.Bundle
import android.telecom.CallAudioState
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Walk mode: the voice socket, the audio route and the session it signs the socket with.
 * authToken is the token the current connection was opened with.
 */
class WalkModeViewModel(
    val socketSession: SocketSession,
    val connectionStatus: ConnectionStatus,
    val timeProvider: TimeProvider,
    val audioRouteManager: AudioRouteManager,
    val session: NotificationProvider,
    val authInterceptor: AuthInterceptor,
    val repository: RemoteDataSource,
    val localeManager: LocaleManager,
    val preferences: PreferenceHelper,
) : ViewModel(), AudioStreamController {
    var authToken: String? = null
    val uiState = MutableStateFlow(WalkModeUiState())
    val state get() = uiState
    val walkSession = WalkSession
    var micJob: Job? = null
    val speakerOn = MutableStateFlow(false)
    /**
     * Each read builds a new MicrophoneSource, so a caller must keep the instance it got in order
     * to release the same record.
     */
    val microphone get() = MicrophoneSource(audioRouteManager.context)
    override val client get() = socketSession

    init {
        // Each text frame of the socket is one event of the walk: a transcript line, the start of speech or an error.
        viewModelScope.launch { socketSession.outbox.collect { onEvent(it as String) } }
    }

    /** Opens the walk socket for [sessionId] (null for a new session) and starts the microphone. */
    @Suppress("UNCHECKED_CAST")
    fun connect(sessionId: String?) {
        // The state is reset before either coroutine starts, which clears a paused microphone and
        // an old message from a previous walk. The turns already held are kept.
        uiState.value = uiState.value.copy(sessionId = sessionId, connecting = true, message = null, micPaused = false)
        // Only an existing session has a transcript to seed; a null id starts with the turns
        // already held.
        if (sessionId != null) viewModelScope.launch { seedTranscript(this@WalkModeViewModel, sessionId) }
        viewModelScope.launch(block = WsConnectContinuation(true, this, sessionId, null) as suspend CoroutineScope.() -> Unit)
    }


    /**
     * The walk call: a self-managed call on WalkCallService's account, so the walk's audio is routed as a
     * call's. Telecom's route changes show as the speaker choice, the call's end ends the walk, and audio devices
     * coming and going re-route it.
     */
    fun startCall() {
        val context = audioRouteManager.context
        // Without a TelecomManager, nothing is registered and no call is placed, though the screen
        // still goes on to connect.
        val telecom = context.getSystemService(TelecomManager::class.java) ?: return
        val account = PhoneAccountHandle(ComponentName(context, WalkCallService::class.java), "walk")
        telecom.registerPhoneAccount(PhoneAccount.builder(account, localeManager.t("chat.walkMode.brand"))
            .setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED).build())
        // The hooks are set before placeCall, so the connection finds them from its first route
        // change or disconnect. A call ended from the system side runs disconnect.
        WalkCallService.audioRouteHandler = AudioRouteHandler { route -> speakerOn.value = route == CallAudioState.ROUTE_SPEAKER }
        WalkCallService.callStateListener = CallStateListener { disconnect() }
        audioRouteManager.audioManager.registerAudioDeviceCallback(audioRouteManager.audioRouteController, null)
        telecom.placeCall(WalkCallService.WALK_ADDRESS, Bundle().apply { putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, account) })
    }

    /** Routes the walk's audio to the speaker, or back to a headset, Bluetooth or the earpiece. */
    fun setSpeaker(on: Boolean) {
        audioRouteManager.speakerphoneEnabled = on
        audioRouteManager.updateAudioRoute()
        speakerOn.value = on
    }

    /** Stops the microphone, closes the socket and ends the walk call. */
    fun disconnect() {
        // A repeated call finds micJob null and skips the cancel.
        micJob?.cancel()
        micJob = null
        socketSession.disconnect()
        audioRouteManager.audioManager.unregisterAudioDeviceCallback(audioRouteManager.audioRouteController)
        walkSession.end()
    }

    fun isSocketLive(): Boolean = socketSession.socket != null

    /** The microphone is given up on after its retries; the socket stays open. */
    fun pause() {
        uiState.value = uiState.value.copy(micPaused = true, message = localeManager.t("chat.walkMode.microphonePaused"))
    }

    private fun onEvent(text: String) {
        val event = JsonParser.parseString(text).asJsonObject
        val state = uiState.value
        // Example: a frame with type "transcript", role "user", text "hi" and final false sets
        // partial to "hi". The same frame without final, or with final true, appends a user turn
        // and clears partial. Unknown types leave the state unchanged.
        uiState.value = when (event.get("type")?.asString) {
            "session" -> state.copy(sessionId = event.get("session_id")?.asString ?: state.sessionId)
            "transcript" -> {
                val line = event.get("text").asString
                if (event.get("final")?.asBoolean == false) state.copy(partial = line)
                else state.copy(turns = state.turns + WalkTurn(event.get("role").asString, line), partial = null)
            }
            "error" -> state.copy(message = event.get("message")?.asString)
            else -> state
        }
    }

    override fun onCleared() {
        disconnect()
    }
}
