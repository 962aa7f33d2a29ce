/*
 * Connects one chat send to a server-sent-events stream and a flow. SendMessageCall is the
 * producer block that runs sendMessageStream. StreamListener turns OkHttp's event callbacks into
 * channel sends and closes. CloseCallback cancels the EventSource when the collector leaves. The
 * shared AtomicBoolean records that the stream has ended, so only the first of the listener's end
 * and the close callback acts. The rest gives ChatUiState, NotificationProvider, RetryCounter and
 * TypingDebouncer the names the stream collector and reply poller use, and keeps the chat
 * selection and language in the session store's preferences.
 */
package unnamed

import ai.synelor.app.data.model.ChatMessage
import ai.synelor.app.data.model.SendMessageRequest
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import kotlin.jvm.internal.Ref

// The pieces of one chat send that SendMessageFlow and sendMessageStream name: the stream call,
// its listener and close callback, and the error handler of the event flow.

/** The event flow's producer: posts [request] and forwards the stream's events until it closes. */
class SendMessageCall(
    private val parser: SseEventParser,
    private val request: SendMessageRequest,
    private val baseUrl: String,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (ProducerScope<Any?>) -> Unit {
    /**
     * All the work runs in sendMessageStream; the completion argument is not stored.
     */
    override suspend fun invoke(scope: ProducerScope<Any?>) = sendMessageStream(scope, parser, request, baseUrl, token)
}

/** Hands each event's data line, parsed, to the flow; the end closes it, a failure closes it with the cause. */
class StreamListener(
    private val parser: SseEventParser,
    private val scope: ProducerScope<Any?>,
    private val closed: AtomicBoolean,
) : EventSourceListener() {
    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        // trySend never suspends OkHttp's callback thread; the event id and type are not used, and
        // the send result is ignored.
        scope.trySend(parser.parseEvent(data))
    }

    override fun onClosed(eventSource: EventSource) {
        // Set before closing, so a later CloseCallback sees the stream as ended and does not
        // cancel it.
        closed.set(true)
        scope.close()
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        closed.set(true)
        // With no throwable, the cause is an IOException naming the HTTP code. For example, a 502
        // answer gives "Stream failed: HTTP 502", and with no response the code prints as null.
        scope.close(t ?: IOException("Stream failed: HTTP ${response?.code}"))
    }
}

/** Run when the flow's collector goes away: cancels the stream unless it has already ended. */
class CloseCallback(
    private val closed: AtomicBoolean,
    private val eventSource: EventSource,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : () -> Unit {
    override fun invoke() {
        // compareAndSet lets only the first of the listener and this callback win, so cancel runs
        // at most once and never after the stream has ended.
        if (closed.compareAndSet(false, true)) eventSource.cancel()
    }
}

/** A failed stream shows the connection error (which schedules the history check for the session). */
class SendErrorHandler(
    private val viewModel: ChatViewModel,
    private val sessionHolder: Ref.ObjectRef<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        android.util.Log.e("Coach.Chat", "Stream failed", cause)
        // Uses the session id held for this send when it is set, otherwise the session currently
        // open.
        viewModel.showConnectionError((sessionHolder.element as String?) ?: viewModel.uiState.value.sessionId)
    }
}

/** The stream's event handler under the name SendMessageFlow gives it. */
typealias ReplyCollector = ChatStreamCollector

/** The session store as the stream call reads the token from it. */
val RemoteDataSource.authStore: NotificationProvider get() = session

/** The messages count per session, as the stream collector and the reply poller name it. */
val RetryCounter.indexBySession: HashMap<String, Int> get() = counts
/**
 * The same map as indexBySession.
 */
val RetryCounter.ids: HashMap<String, Int> get() = counts

/** The typing reveal under the stream collector's names. */
val TypingDebouncer.flushRunnable: Runnable get() = tick
/**
 * The number of characters revealed so far.
 */
val TypingDebouncer.emittedLength: Int get() = revealed
fun TypingDebouncer.finish() = flush()

/**
 * The state copy the stream collector writes: the tool status label is the status line and a
 * running stream is isLoading.
 */
fun ChatUiState.copy(
    toolStatusMessage: String?,
    messages: List<ChatMessage> = this.messages,
    isStreaming: Boolean = isLoading,
) = copy(messages = messages, isLoading = isStreaming, statusText = toolStatusMessage)

/**
 * Key of the selected option in the session store's preferences.
 */
private const val KEY_SELECTION = "chat_selection"
/**
 * Key of the language chosen in chat, written by saveLanguage.
 */
private const val KEY_LANGUAGE = "preferred_language"

/** The session store's option the chat header shows (nudges on). */
fun NotificationProvider.isEnabled(): Boolean = nudges()

/** The option last selected in chat, if any. */
fun NotificationProvider.selection(): String? = prefs.getString(KEY_SELECTION, null)

/** Keeps [selection] as the chat's selected option. */
suspend fun NotificationProvider.load(selection: String?) {
    // A null selection writes nothing, so the stored option stays. apply writes to disk in the
    // background.
    if (selection != null) prefs.edit().putString(KEY_SELECTION, selection).apply()
}

/** Keeps the language chosen in chat. */
suspend fun NotificationProvider.saveLanguage(languageCode: String) {
    prefs.edit().putString(KEY_LANGUAGE, languageCode).apply()
}

/**
 * Key of the nudges flag; when it is absent, nudges() reads as on.
 */
private const val KEY_NUDGES = "nudges_enabled"

/** Whether nudges are on for this device (on unless turned off). */
fun NotificationProvider.nudges(): Boolean = prefs.getBoolean(KEY_NUDGES, true)

/** A session's own record (its title). */
suspend fun RemoteDataSource.fetchSessionInfo(sessionId: String): Result<ai.synelor.app.data.model.ChatSession> =
    try {
        // Any Exception from getChatSession becomes a failure Result instead of being thrown.
        Result.success(api.getChatSession(sessionId))
    } catch (e: Exception) {
        Result.failure(e)
    }

/**
 * The state copy the profile load writes: the coach's name heads a new chat (an open session
 * keeps its own title), the user's name is the subtitle, nudges are the header's option. The
 * synthesis and assessment-nudge flags have no place in the chat state and are not kept.
 */
fun ChatUiState.copy(
    userName: String?,
    twinName: String,
    @Suppress("UNUSED_PARAMETER") synthesisEnabled: Any?,
    nudgesEnabled: Boolean,
    @Suppress("UNUSED_PARAMETER") assessmentNudgesEnabled: Boolean,
) = copy(title = if (sessionId == null) twinName else title, subtitle = userName, enabled = nudgesEnabled)

/** The state copy the history load writes: loading history is isLoading, its error the notice. */
fun ChatUiState.copy(
    isLoadingHistory: Boolean,
    messages: List<ChatMessage> = this.messages,
    errorMessage: String? = notice,
) = copy(messages = messages, isLoading = isLoadingHistory, notice = errorMessage)

/**
 * The voice of the open chat: the profile's voice preference; updateSession saves the voice and
 * the locale current for the session to the profile.
 */
class VoiceSession(private val repository: RemoteDataSource) {
    // Null until set.
    var voice: String? = null

    // The voice preference is saved only when the voice is non-null; the locale is saved every
    // time, after the voice.
    suspend fun updateSession(sessionId: String, voice: String?, locale: String) {
        if (voice != null) repository.updateVoicePreference(voice)
        repository.updatePreferredLanguage(locale)
    }
}

/** The state copy the promotion writes on failure: the error is the notice. */
fun ChatUiState.copy(errorMessage: String?) = copy(notice = errorMessage)

/** The state copy the ingest hint's poll writes: the hint's step is the ingesting index. */
fun ChatUiState.copy(caseIndex: Int) = copy(ingestingIndex = caseIndex)

/** The open session as the reply poller names it. */
val ChatUiState.threadId: String? get() = sessionId

/** The state copy the reply poller writes: the thread's messages. */
fun ChatUiState.copy(chatMessages: List<ChatMessage>) = copy(messages = chatMessages)
