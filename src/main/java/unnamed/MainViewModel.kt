package unnamed

import ai.synelor.app.data.locale.LocaleManager
import androidx.lifecycle.ViewModel

/** The walk-mode view model as WsConnectContinuation names it. */
typealias WalkModeViewModel = MainViewModel

/**
 * Walk mode: the voice socket, the audio route and the session it signs the socket with.
 * authToken is the token the current connection was opened with.
 */
class MainViewModel(
    val socketSession: SocketSession,
    val connectionStatus: ConnectionStatus,
    val timeProvider: TimeProvider,
    val audioRouteManager: AudioRouteManager,
    val session: NotificationProvider,
    val authInterceptor: AuthInterceptor,
    val repository: RemoteDataSource,
    val localeManager: LocaleManager,
    val preferences: PreferenceHelper,
) : ViewModel() {
    var authToken: String? = null

    /** The JSON writer and the open socket that walk-mode audio is sent with. */
    val serializer = fb1()
    val webSocket: xw2? get() = socketSession.socket as? xw2

    override fun onCleared() {
        socketSession.disconnect()
    }
}
