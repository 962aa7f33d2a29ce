/*
 * Holds two suspend blocks for a walk-mode chat screen, picked by the variant byte. Variant 0
 * dispatches a kp1 command by ordinal to one suspending call on the hp3 handler's y. Variant 1
 * obtains an auth token through ix.a0 with Dispatchers.IO. It then either reports an expired
 * session, or replaces the current socket with a new authenticated one, restarts the microphone
 * job when recording is permitted and updates the UI state. c starts a fresh instance from r each
 * time, and label records which suspending call a resume belongs to.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import android.Manifest
import android.content.pm.PackageManager
import java.net.ProtocolException
import java.util.ArrayList
import java.util.Collections
import java.util.Random
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers

class WsConnectContinuation private constructor(
    @JvmField val variant: Byte,
    @JvmField val subject: Any?,
    @JvmField val argument: Any?,
    @JvmField val flag: Boolean,
    completion: Continuation<Any?>?
) : el3(2, completion), k81 {
    // Suspend label of the state machine.
    @JvmField var label: Byte = 0

    constructor(command: kp1, handler: hp3, flag: Boolean, completion: Continuation<Any?>?) :
        this(0, command, handler, flag, completion)

    /**
     * Variant 1 keeps the view model as subject, the optional session id as argument and the
     * walkMode flag in flag.
     */
    constructor(walkMode: Boolean, viewModel: WalkModeViewModel, sessionId: String?, completion: Continuation<Any?>?) :
        this(1, viewModel, sessionId, walkMode, completion)

    override fun c(receiver: Any?, completionArg: Any?): Any? {
        val unit = Unit
        val scope = receiver as ni0
        val completion = completionArg as Continuation<Any?>
        when (variant.toInt()) {
            0 -> return (r(completion, scope) as WsConnectContinuation).u(unit)
            else -> return (r(completion, scope) as WsConnectContinuation).u(unit)
        }
    }

    /**
     * Every start gets a fresh instance with the same captures, so each run has its own label. The
     * scope passed in as receiver is not kept.
     */
    override fun r(completion: Continuation<Any?>, receiver: Any?): Continuation<Any?> {
        when (variant.toInt()) {
            0 -> return WsConnectContinuation(subject as kp1, argument as hp3, flag, completion)
            else -> return WsConnectContinuation(flag, subject as WalkModeViewModel, argument as String?, completion)
        }
    }

    override fun u(result: Any?): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        val unit: Any = Unit
        when (variant.toInt()) {
            0 -> {
                val handler = argument as hp3
                val state = label.toInt()
                if (state != 0) {
                    // Labels 1, 2 and 3 each mark one of the three handler calls; all resume the
                    // same way, by checking the value and returning Unit.
                    if (state != 1 && state != 2 && state != 3) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Ordinals other than 17, 18 and 19 do nothing, and the block returns Unit at
                    // once with label still 0.
                    when ((subject as kp1).ordinal) {
                        17 -> {
                            val selection = handler.y
                            label = 1
                            if (selection.c(false, this) === suspended) {
                                return suspended
                            }
                        }
                        18 -> {
                            val selection = handler.y
                            label = 3
                            // Of the three commands, only 18 forwards flag.
                            if (selection.t(flag, this) === suspended) {
                                return suspended
                            }
                        }
                        19 -> {
                            val selection = handler.y
                            label = 2
                            if (selection.e(this) === suspended) {
                                return suspended
                            }
                        }
                        else -> {
                        }
                    }
                }
                return unit
            }
            else -> {
                val viewModel = subject as WalkModeViewModel
                val localeManager: LocaleManager = viewModel.localeManager
                val stateFlow = viewModel.uiState
                // The check runs before the label test, so it applies to the first run and to
                // every resume alike.
                ResultChecks.throwOnFailure(result)
                val state = label.toInt()
                val authToken: String?
                if (state != 0) {
                    // Labels 1 and 2 differ only in which TokenRequest was sent; either way the
                    // resumed value is the token, possibly null.
                    if (state != 1) {
                        if (state != 2) {
                            c.l("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        authToken = result as String?
                    } else {
                        authToken = result as String?
                    }
                } else if (!flag) {
                    label = 2
                    val fetched = ix.a0(Dispatchers.IO, TokenRequest(viewModel, null, 0), this)
                    if (fetched === suspended) {
                        return suspended
                    }
                    authToken = fetched as String?
                } else {
                    label = 1
                    val fetched = ix.a0(Dispatchers.IO, TokenRequest(viewModel, null, 1), this)
                    if (fetched === suspended) {
                        return suspended
                    }
                    authToken = fetched as String?
                }

                // A null token leaves the socket untouched; the state gets the session-expired
                // text, and the walk session is also ended only when flag is set.
                if (authToken == null) {
                    stateFlow.i(
                        null,
                        WalkModeUiState.copyWith(
                            stateFlow.value as WalkModeUiState,
                            null,
                            false,
                            null,
                            null,
                            localeManager.t("chat.walkMode.sessionExpired"),
                            false,
                            109
                        )
                    )
                    if (flag) {
                        viewModel.walkSession.end()
                    }
                } else {
                    viewModel.authToken = authToken
                    val session = viewModel.socketSession
                    val sessionId = argument as String?
                    session.disconnect()
                    // Disconnecting first and then bumping disconnectCount gives this attempt a
                    // new generation, which the SocketListener below receives; for example, a
                    // count of 4 becomes 5 for this socket.
                    val generation = ++session.disconnectCount
                    session.connectionState.i(null, ConnectionState.CONNECTING)

                    // Hosted API domains connect to the backend host; any other base is turned into a socket URL.
                    val wsBase = if (!"https://coach.example/api".contains("coach.example")
                        && !"https://coach.example/api".contains("coach-ca.example")
                    ) {
                        "https://coach.example/api".replace("https://", "wss://").replace("http://", "ws://")
                    } else {
                        "https://coach-backend.example".replace("https://", "wss://").replace("http://", "ws://")
                    }
                    // The session id is appended as the only query parameter; without one the URL
                    // ends at the path.
                    val urlBuilder = StringBuilder(Endpoints.wsUrl(wsBase) + "/api/ws")
                    if (sessionId != null) {
                        urlBuilder.append("?session_id=" + sessionId)
                    }

                    val requestBuilder = wr(7)
                    requestBuilder.r(urlBuilder.toString())
                    // The token travels inside the Sec-WebSocket-Protocol header, as the first of
                    // two comma-separated protocol names.
                    val protocolHeader = "alchemy-bearer." + authToken + ", alchemy-ws"
                    (requestBuilder.i as gc1).a("Sec-WebSocket-Protocol", protocolHeader)

                    val request = hz2(requestBuilder)
                    val baseClient = session.client
                    val interval = baseClient.z
                    val listener = SocketListener(session, generation)
                    val timeout = baseClient.y
                    // interval and timeout are read from the base client and used both for the
                    // socket and, later, for the derived client, so both agree.
                    val webSocket = xw2(baseClient.B, request, listener, Random(), 0L, interval, timeout)
                    // If the request already has a Sec-WebSocket-Extensions header, the socket is
                    // failed through xw2.c with a ProtocolException and no call is started, yet it
                    // is still stored on the session below.
                    if (request.c_2.a("Sec-WebSocket-Extensions") != null) {
                        xw2.c(webSocket, ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null, 6)
                    } else {
                        // The new client builder starts as a field-by-field copy of the base
                        // client, so its settings carry over while a few are replaced below.
                        val clientBuilder = hi2()
                        clientBuilder.a = baseClient.a
                        clientBuilder.b = baseClient.C
                        q80.T(baseClient.b, clientBuilder.c)
                        q80.T(baseClient.c_2, clientBuilder.d)
                        clientBuilder.e = baseClient.d
                        clientBuilder.f = baseClient.e
                        clientBuilder.g = baseClient.f
                        clientBuilder.h = baseClient.g
                        clientBuilder.i = baseClient.h
                        clientBuilder.j = baseClient.i
                        clientBuilder.k = baseClient.j
                        clientBuilder.l = baseClient.k
                        clientBuilder.m = baseClient.l
                        clientBuilder.n = baseClient.m
                        clientBuilder.o = baseClient.n
                        clientBuilder.p = baseClient.o
                        clientBuilder.q = baseClient.p
                        clientBuilder.r = baseClient.q
                        clientBuilder.s = baseClient.r
                        clientBuilder.t = baseClient.s
                        clientBuilder.u = baseClient.t
                        clientBuilder.v = baseClient.u
                        clientBuilder.w = baseClient.v
                        clientBuilder.x = baseClient.w
                        clientBuilder.y = baseClient.x
                        clientBuilder.z = timeout
                        clientBuilder.A = interval
                        clientBuilder.B = baseClient.A
                        clientBuilder.C = baseClient.B
                        // e, copied from the base client a few lines up, is replaced by xk2(19)
                        // here.
                        clientBuilder.e = xk2(19)

                        // The protocol list is copied before it is checked and trimmed, so xw2.x
                        // itself is not modified here.
                        val protocols = ArrayList(xw2.x)
                        val priorKnowledge = kv2.H2_PRIOR_KNOWLEDGE
                        // Each rule that fails reports the list through xk2.g or c.m and makes u
                        // return null, leaving the socket unassigned and the mic job untouched.
                        // For example, a list of HTTP/1.0 and HTTP/1.1 passes the first two checks
                        // and stops at the third.
                        if (!protocols.contains(priorKnowledge) && !protocols.contains(kv2.HTTP_1_1)) {
                            xk2.g(protocols, "protocols must contain h2_prior_knowledge or http/1.1: ")
                            return null
                        }
                        if (protocols.contains(priorKnowledge) && protocols.size > 1) {
                            xk2.g(protocols, "protocols containing h2_prior_knowledge cannot use other protocols: ")
                            return null
                        }
                        if (protocols.contains(kv2.HTTP_1_0)) {
                            xk2.g(protocols, "protocols must not contain http/1.0: ")
                            return null
                        }
                        if (protocols.contains(null)) {
                            c.m("protocols must not contain null")
                            return null
                        }
                        // SPDY_3 is dropped silently rather than rejected.
                        protocols.remove(kv2.SPDY_3)
                        // Changing the protocol list clears builder field B, which was copied from
                        // the base client.
                        if (protocols != clientBuilder.s) {
                            clientBuilder.B = null
                        }
                        clientBuilder.s = Collections.unmodifiableList(protocols)
                        val httpClient = ii2(clientBuilder)
                        val upgradeBuilder = request.a()
                        upgradeBuilder.l("Upgrade", "websocket")
                        upgradeBuilder.l("Connection", "Upgrade")
                        // The Sec-WebSocket-Key value is taken from webSocket.g, tying the
                        // handshake to that socket object.
                        upgradeBuilder.l("Sec-WebSocket-Key", webSocket.g)
                        upgradeBuilder.l("Sec-WebSocket-Version", "13")
                        upgradeBuilder.l("Sec-WebSocket-Extensions", "permessage-deflate")
                        val webSocketRequest = hz2(upgradeBuilder)
                        // The call is stored on the socket as h before call.d is invoked with ov1,
                        // so the socket already holds its call when that step runs.
                        val call = nw2(httpClient, webSocketRequest, true)
                        webSocket.h = call
                        call.d(ov1(webSocket, webSocketRequest, 13))
                    }

                    // Assigned whichever branch ran above, including the one where the socket was
                    // failed.
                    session.socket = webSocket

                    val micJob = viewModel.micJob
                    if (micJob != null) {
                        // Any previous mic job gets c(null) and the field is cleared first, so
                        // when the permission is denied below, micJob stays null.
                        micJob.c(null)
                    }
                    viewModel.micJob = null

                    // Without the permission, no mic job starts and the microphone message is shown.
                    if (ld.p(viewModel.audioRouteManager.context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        // The new job is built from g54.a(viewModel) and a ScopeTask, and is kept
                        // in micJob for the next connect to replace.
                        viewModel.micJob = ix.N(g54.a(viewModel), null, null, ScopeTask(viewModel, null, 9), 3)
                    } else {
                        stateFlow.i(
                            null,
                            WalkModeUiState.copyWith(
                                stateFlow.value as WalkModeUiState,
                                null,
                                false,
                                null,
                                null,
                                localeManager.t("chat.walkMode.microphoneRequired"),
                                false,
                                111
                            )
                        )
                    }

                    // This last update runs on both permission paths, after the microphone message
                    // when there is one.
                    stateFlow.i(
                        null,
                        WalkModeUiState.copyWith(stateFlow.value as WalkModeUiState, null, false, null, null, null, false, 125)
                    )
                }
                return unit
            }
        }
    }
}
