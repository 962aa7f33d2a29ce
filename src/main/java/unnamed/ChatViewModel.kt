/*
 * Holds the chat screen's state in one ChatUiState flow and several smaller flows, and drives
 * sending, streamed replies, connection errors, reconciliation with server history, language
 * changes and attachment uploads. A send adds the user message and an empty assistant placeholder
 * at once. It records the placeholder's index in pendingIndex and the message count before the
 * send in retryCounter, then runs SendMessageFlow in viewModelScope. Revealed text reaches the
 * placeholder through the typing debouncer and showStreamedText. A failed send ends in
 * showConnectionError, which swaps the placeholder for an error and passes the saved count to
 * scheduleRetry, whose poller can hand server history to reconcileResponse. Uploaded files collect
 * in the state's attachments until the next send takes and clears them.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.locale.labelForLocale
import ai.synelor.app.data.model.ChatMessage
import ai.synelor.app.data.model.SendMessageRequest
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.jvm.internal.Ref

/**
 * ViewModel for the chat UI.
 *
 * Manages message state, optimistic updates, sending logic and attachment uploads.
 */
class ChatViewModel(
    internal val uploadRepository: ChatRepository,
    internal val preferences: NotificationProvider,
    internal val localeManager: LocaleManager,
    private val voicePreferences: VoicePreferences,
    internal val retryCounter: RetryCounter,
    private val chatArgs: ChatArgs,
    private val context: Context,
) : ViewModel() {

    /**
     * The coroutine of the current send, set by sendMessage and cancelled in onCleared.
     */
    private var sendJob: Job? = null
    /** The ingesting hint's job while SuspendTask's kind 3 uploads the picked files. */
    var progressJob: Job? = null

    // Index of the assistant placeholder added for the message being sent.
    internal var pendingIndex: Int? = null

    /**
     * The poller started by scheduleRetry. Both scheduleRetry and sendMessage cancel the previous
     * one first, so at most one poller runs from here.
     */
    private var retryJob: Job? = null

    // Set once the connection error of the current send has been shown.
    private var errorHandled = false

    /**
     * Cancelled and cleared on every failure path of uploadAttachment, and cancelled in onCleared.
     */
    private var uploadJob: Job? = null

    private var previewJob: Job? = null

    /**
     * Session id flow from the chat arguments; init mirrors each emitted value into
     * uiState.sessionId.
     */
    val sessionState = chatArgs.state

    // ── UI state ─────────────────────────────────────────────────────

    private val _uiState = StateInternal(
        ChatUiState(
            emptyList(),
            false,
            false,
            false,
            0,
            null,
            null,
            null,
            null,
            "Al",
            null,
            emptyList(),
            null,
            preferences.isEnabled(),
            null,
            true,
        )
    )
    /**
     * The same object as _uiState, exposed as a plain field so Java callers can read it without a
     * getter.
     */
    @JvmField
    val uiState: StateInternal<ChatUiState> = _uiState

    // ── Streaming state ──────────────────────────────────────────────

    private val typingDebouncer = TypingDebouncer(
        { text: String -> streamedText = text; showStreamedText(text) },
        { pendingIndex != null },
    )

    /**
     * Text revealed so far for the pending reply. The debouncer's reveal callback stores each text
     * here before writing it into the placeholder, and its second callback reveals only while
     * pendingIndex is set. Each send resets it to empty.
     */
    internal var streamedText = ""

    /**
     * Each throttled call adds one to pointListVersion, so observers of that counter redraw; how
     * often that happens depends on Throttler.
     */
    private val refreshThrottle = Throttler { _pointListVersion.value += 1 }

    /**
     * Runs after the fields declared above it and before those below it, so it may only touch the
     * former, as it does.
     */
    init {
        val savedSelection = preferences.selection()
        // The stored selection is copied into the state synchronously, so the first state read
        // already carries it.
        if (savedSelection != null) {
            _uiState.value = _uiState.value.copy(selection = savedSelection)
        }
        // Receives the stored selection even when it is null.
        viewModelScope.launch { preferences.load(savedSelection) }
        viewModelScope.launch {
            sessionState.collect { sessionId ->
                _uiState.value = _uiState.value.copy(sessionId = sessionId)
            }
        }
    }

    /**
     * The confirmation overlay built by changeLanguage, or null when none should be shown.
     */
    private val _languageChange = MutableStateFlow<LanguageChange?>(null)
    val languageChange: StateFlow<LanguageChange?> = _languageChange.asStateFlow()

    /**
     * Published as the mutable flow itself, so code outside this class can also set it.
     */
    private val _twoFactorBusy = MutableStateFlow(false)
    val twoFactorBusy: MutableStateFlow<Boolean> = _twoFactorBusy

    // Two-factor, driven by ChatActionJob's codes 0 (turn it off with a code) and default (backup codes) and shown
    // by Settings: twoFactorEnabled is whether it is on, setupStep 1 while the setup's secret is shown.
    val twoFactorEnabled = MutableStateFlow(false)
    val twoFactorError = MutableStateFlow<String?>(null)
    val backupCodes = MutableStateFlow<List<String>?>(null)
    val errorMessageState = MutableStateFlow<String?>(null)
    val setupStep = MutableStateFlow(0)

    /**
     * Each private flow below is published read-only through asStateFlow, so only this class can
     * change it.
     */
    private val _pendingAttachment = MutableStateFlow<CurrentState?>(null)
    val pendingAttachment: StateFlow<CurrentState?> = _pendingAttachment.asStateFlow()

    private val _attachmentError = MutableStateFlow<String?>(null)
    val attachmentError: StateFlow<String?> = _attachmentError.asStateFlow()

    private val _isCollapsed = MutableStateFlow(false)
    val isCollapsed: StateFlow<Boolean> = _isCollapsed.asStateFlow()

    private val _selectedFile = MutableStateFlow<String?>(null)
    val selectedFile: StateFlow<String?> = _selectedFile.asStateFlow()

    /**
     * A counter whose value only matters in that it changes; refreshThrottle bumps it.
     */
    private val _pointListVersion = MutableStateFlow(0)
    val pointListVersion: StateFlow<Int> = _pointListVersion.asStateFlow()

    private val _progressPoint = MutableStateFlow<String?>(null)
    val progressPoint: StateFlow<String?> = _progressPoint.asStateFlow()

    private val _isSending = MutableStateFlow(false)
    val uiIsSending: StateFlow<Boolean> = _isSending.asStateFlow()

    private val _dismissed = MutableStateFlow<String?>(null)
    val dismissed: StateFlow<String?> = _dismissed.asStateFlow()

    // ── Lifecycle ────────────────────────────────────────────────────

    override fun onCleared() {
        sendJob?.cancel()
        sendJob = null
        // Does the same debouncer reset that sendMessage does before each send, so no pending tick
        // writes into the state after clearing.
        typingDebouncer.handler.removeCallbacks(typingDebouncer.tick)
        typingDebouncer.buffer.setLength(0)
        typingDebouncer.revealed = 0
        typingDebouncer.pending = 0
        // With no pending index, a late debouncer callback reports nothing pending and
        // showStreamedText returns at once.
        pendingIndex = null
        streamedText = ""
        retryJob?.cancel()
        retryJob = null
        uploadJob?.cancel()
        previewJob?.cancel()
        voicePreferences.clear()
        // Shuts down the speech engine only if one was created.
        textToSpeech?.shutdown()
    }

    // ── Core API ──────────────────────────────────────────────────────

    /**
     * Replaces the pending assistant bubble with a localized connection
     * error (or appends one) and, while the session is still shown,
     * schedules background reconciliation. Runs once per send.
     */
    fun showConnectionError(sessionId: String?) {
        // sendMessage resets this flag, so each send shows at most one error even if several
        // failure paths call here.
        if (errorHandled) return
        errorHandled = true

        // Null when there is no session or no count was stored; sendMessage stores a count only
        // when a session id already exists, so a failed first send of a new session schedules no
        // retry.
        val sentCount = if (sessionId != null) retryCounter.get(sessionId) else null

        // Flushed before the message list is copied, so whatever the flush writes is part of the
        // snapshot taken next.
        typingDebouncer.flush()
        val errorMsg = localeManager.getString("chat.errorConnecting")

        val existing = ArrayList(_uiState.value.messages)
        val idx = pendingIndex
        val pending = if (idx != null) existing.getOrNull(idx) else null
        // Only an empty assistant placeholder is overwritten. For example, with [user, assistant
        // ""] and pendingIndex 1, index 1 becomes the error. If "Hel" was already revealed, or the
        // index is out of range, the error is appended instead and the partial reply stays.
        if (idx != null && pending != null && pending.role == "assistant" && pending.content.isEmpty()) {
            existing[idx] = pending.copy(content = errorMsg)
        } else {
            existing.add(
                ChatMessage(
                    role = "assistant",
                    content = errorMsg,
                )
            )
        }
        // Cleared so that stream text arriving later is not written over the error.
        pendingIndex = null

        _uiState.value = _uiState.value.copy(
            messages = existing,
            isLoading = false,
            statusText = null,
        )

        // Retries only while the failed session is still the one shown.
        if (sessionId != null && sentCount != null && _uiState.value.sessionId == sessionId) {
            scheduleRetry(sentCount, sessionId)
        }
    }

    /**
     * Resolve the display name of a picked file URI.
     * Queries the content resolver first; only falls back to the URI's path
     * segment when the resolver has no display name available.
     */
    fun resolveDisplayName(uri: Uri): String {
        try {
            // Asks only for the display name column; a null cursor skips straight to the path
            // fallback.
            context.contentResolver.query(
                uri,
                arrayOf(OpenableColumns.DISPLAY_NAME),
                null,
                null,
                null,
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // getColumnIndex gives -1 when the provider lacks the column.
                    if (idx >= 0) {
                        val name = cursor.getString(idx)
                        // A null or blank name falls through to the path fallback instead of being
                        // returned.
                        if (!name.isNullOrBlank()) return name
                    }
                }
            }
        } catch (e: Exception) {
            Log.w("Coach.Chat", "DISPLAY_NAME query failed; falling back", e)
        }
        // lastPathSegment is already decoded, so a document id such as
        // "primary:Download/report.pdf" yields "report.pdf". A URI without path segments yields
        // "file".
        return uri.lastPathSegment?.substringAfterLast('/') ?: "file"
    }

    /**
     * Reconciles server-side history when the response stream drops.
     * Only merges if the server has a new assistant message beyond the
     * message count recorded when sending; otherwise schedules a retry.
     */
    fun reconcileResponse(sessionId: String, history: List<ChatMessage>) {
        // No stored count means no send is awaiting reconciliation for this session.
        val sentCount = retryCounter.get(sessionId) ?: return

        val lastMsg = history.lastOrNull()
        // The count is the screen's message total before the send. With a count of 4, a history of
        // 5 ending in the user's message is retried, while a history of 6 ending in an assistant
        // message is merged.
        if (history.size > sentCount && lastMsg != null && lastMsg.role == "assistant") {
            // Removed first, so later errors or polls for this session stop retrying.
            retryCounter.counts.remove(sessionId)
            if (_uiState.value.sessionId == sessionId) {
                // The count is dropped even when another session is shown, but the messages are
                // replaced only when this session is the one on screen.
                _uiState.value = _uiState.value.copy(messages = history)
            }
        } else {
            // scheduleRetry polls the history until the reply shows up or its deadline passes.
            scheduleRetry(sentCount, sessionId)
        }
    }

    // ── Public API ────────────────────────────────────────────────────

    fun sendMessage(text: String) {
        // Blank input is ignored, and so is any send made while an earlier one is still loading.
        if (text.isBlank()) return
        if (_uiState.value.isLoading) return

        // Stops any poller first, so it cannot replace the messages with server history during
        // this send.
        retryJob?.cancel()
        retryJob = null

        val size = _uiState.value.messages.size
        var activeSessionId = _uiState.value.sessionId
        // Passed to the stream as persistSession.
        val isNewSession = activeSessionId == null
        // True when the list held 0 or 1 messages before this send; it is passed as generateTitle.
        val isFirstMessage = size <= 1
        if (activeSessionId != null) {
            // Remember how many messages existed before this send.
            retryCounter.counts[activeSessionId] = size
        }

        // Drops pending ticks and buffered text from the previous reply, so none of it leaks into
        // the new placeholder.
        typingDebouncer.handler.removeCallbacks(typingDebouncer.tick)
        typingDebouncer.buffer.setLength(0)
        typingDebouncer.revealed = 0
        typingDebouncer.pending = 0
        streamedText = ""

        val attachments = _uiState.value.attachments
        val storedNames = attachments.map { it.storedName }
        // Null rather than an empty list when nothing is attached.
        val attachmentIds = if (storedNames.isNotEmpty()) storedNames else null
        if (attachments.isNotEmpty()) {
            // The names were captured above; clearing the attachments here means each file is sent
            // with only one message.
            _uiState.value = _uiState.value.copy(attachments = emptyList())
        }

        // Optimistic UI: add user message AND placeholder assistant message
        val userMsg = ChatMessage(
            role = "user",
            content = text,
        )
        val postUser = _uiState.value.messages + userMsg
        val placeholder = ChatMessage(
            role = "assistant",
            content = "",
        )
        // The placeholder's index. With 3 earlier messages, the user message sits at 3 and the
        // placeholder at 4, which is postUser.size.
        pendingIndex = postUser.size
        // Re-arms showConnectionError for this send.
        errorHandled = false
        _uiState.value = _uiState.value.copy(
            messages = postUser + placeholder,
            isLoading = true,
            attachError = null,
        )

        // Uses the state's session id, which is the value read into activeSessionId above.
        val chatReq = SendMessageRequest(
            message = text,
            sessionId = _uiState.value.sessionId,
            attachmentFilenames = attachmentIds,
        )
        sendJob = viewModelScope.launch {
            // A session id reported by the stream replaces activeSessionId; null keeps the old
            // value.
            activeSessionId = uploadRepository.streamMessage(chatReq, isNewSession, isFirstMessage)
                ?: activeSessionId
        }
    }

    /**
     * Change the app language and, unless [silent], show a confirmation
     * overlay in both the new and the previous language.
     */
    fun changeLanguage(
        languageCode: String,
        silent: Boolean,
        onChanged: () -> Unit,
    ) {
        // Captured before setLocale, so the overlay can be worded in both languages.
        val oldLocale = localeManager.currentLocale
        localeManager.setLocale(languageCode)

        // A silent or unchanged switch stores null, which clears any earlier overlay.
        val change = if (!silent && languageCode != oldLocale) {
            // The language named in itself, for example "de" gives "Deutsch". A blank name, or one
            // equal to the code, falls back to labelForLocale.
            val nativeLabel = Locale.forLanguageTag(languageCode)
                .getDisplayName(Locale.forLanguageTag(languageCode))
            val changedNew = localeManager.getStringIn(
                languageCode,
                "settings.languageChange.changed",
                mapOf(
                    "language" to
                        if (nativeLabel.isBlank() || nativeLabel == languageCode) labelForLocale(languageCode)
                        else nativeLabel
                ),
            )
            // The new language named in the old one, for example "de" seen from "en" gives
            // "German".
            val oldUiLabel = Locale.forLanguageTag(languageCode)
                .getDisplayName(Locale.forLanguageTag(oldLocale))
            val changedOld = localeManager.getStringIn(
                oldLocale,
                "settings.languageChange.changed",
                mapOf(
                    "language" to
                        if (oldUiLabel.isBlank() || oldUiLabel == languageCode) labelForLocale(languageCode)
                        else oldUiLabel
                ),
            )
            val undoNew = localeManager.getStringIn(languageCode, "settings.languageChange.undo")
            val undoOld = localeManager.getStringIn(oldLocale, "settings.languageChange.undo")
            // When both translations match, each text appears once. Otherwise the new language's
            // text comes first, the messages are joined by a line break and the undo labels by " /
            // ".
            LanguageChange(
                if (changedOld != changedNew) changedNew + "\n" + changedOld else changedNew,
                if (undoOld != undoNew) "$undoNew / $undoOld" else undoNew,
                oldLocale,
            )
        } else {
            null
        }
        _languageChange.value = change

        // Called after the overlay is set and before the choice is saved.
        onChanged()

        // The language is saved in the background, after the locale has already switched.
        viewModelScope.launch { preferences.saveLanguage(languageCode) }
    }

    fun scheduleRetry(sentCount: Int, sessionId: String) {
        retryJob?.cancel()
        retryJob = null
        // The poller gets this coroutine's scope plus the session and the message count it
        // compares against.
        retryJob = viewModelScope.launch { DetachedReplyPoller(this, this@ChatViewModel, sessionId, sentCount).poll() }
    }

    // ── File upload ──────────────────────────────────────────────────────

    /**
     * Uploads the picked file to the chat session and asks the backend for
     * a preview reply. On failure the localized attach error is shown in
     * the UI state and `false` is returned.
     */
    suspend fun uploadAttachment(sessionId: String, uri: Uri): Boolean {
        try {
            val resolver = context.contentResolver
            // Falls back to a generic binary type when the resolver reports none.
            val contentType = resolver.getType(uri) ?: "application/octet-stream"
            val filename = resolveDisplayName(uri)
            // An unreadable URI throws, so it takes the catch path below.
            val input = resolver.openInputStream(uri) ?: throw IllegalStateException("Cannot read file")
            // Reads the whole file into memory before building the multipart part.
            val bytes = input.use { it.readBytes() }
            val part = createFilePart(filename, bytes.toRequestBody(contentType.toMediaType()))

            val uploadResult = uploadRepository.uploadChatFile(sessionId, part)
            if (uploadResult.isSuccess) {
                val uploaded = uploadResult.getOrThrow()
                val files = uploaded.files.map { storedName ->
                    // Stored names carry a generated prefix; show the original name.
                    val displayName = STORED_NAME_REGEX.find(storedName)?.groupValues?.get(1) ?: storedName
                    // The description is null when the response has none for this stored name.
                    UploadedFile(displayName, storedName, uploaded.descriptions[storedName])
                }
                // A successful upload that ingested no files is handled like a failed one.
                if (files.isEmpty()) {
                    Log.e("Coach.Chat", "Upload returned no ingested files for $filename")
                    _uiState.value = _uiState.value.copy(
                        isUploading = false,
                        attachError = localeManager.t("chat.attachError"),
                    )
                    uploadJob?.cancel()
                    uploadJob = null
                    return false
                }
                _uiState.value = _uiState.value.copy(
                    attachments = _uiState.value.attachments + files,
                )
                val storedNames = files.map { it.storedName }

                // A failed preview is only logged; the upload still counts as done and true is
                // returned.
                val previewResult = uploadRepository.previewAttachments(sessionId, storedNames)
                if (previewResult.isSuccess) {
                    val reply = previewResult.getOrThrow()
                    // A blank preview adds no assistant message.
                    if (!reply.isBlank()) {
                        _uiState.value = _uiState.value.copy(
                            messages = _uiState.value.messages + ChatMessage(
                                role = "assistant",
                                content = reply,
                            ),
                        )
                    }
                }
                val previewError = previewResult.exceptionOrNull()
                if (previewError != null) {
                    Log.w("Coach.Chat", "Attachment preview failed (non-fatal)", previewError)
                }
                return true
            }
            val uploadError = uploadResult.exceptionOrNull()
            if (uploadError != null) {
                Log.e("Coach.Chat", "Chat-scoped upload failed", uploadError)
                _uiState.value = _uiState.value.copy(
                    isUploading = false,
                    attachError = localeManager.t("chat.attachError"),
                )
                uploadJob?.cancel()
                uploadJob = null
                return false
            }
            return false
        } catch (e: Exception) {
            // Any exception from reading or uploading is shown with the same attach error as a
            // failed upload.
            Log.e("Coach.Chat", "File upload failed", e)
            _uiState.value = _uiState.value.copy(
                isUploading = false,
                attachError = localeManager.t("chat.attachError"),
            )
            uploadJob?.cancel()
            uploadJob = null
            return false
        }
    }

    // ── Names the stream collector and the actions use ───────────────

    internal val repository: ChatRepository get() = uploadRepository
    /**
     * These getters return the constructor objects and the state under the names other classes
     * use; they create nothing.
     */
    internal val defaultSettings: LocaleManager get() = localeManager
    internal val streamer: TypingDebouncer get() = typingDebouncer
    internal val pendingIndexes: RetryCounter get() = retryCounter
    /**
     * Hands out the mutable state, so the stream collector can write to it directly.
     */
    internal val uiStateFlow: MutableStateFlow<ChatUiState> get() = _uiState
    /**
     * Unlike the getters around it, one VoiceSession created when this view model is built.
     */
    internal val voiceSession = VoiceSession(uploadRepository)
    internal val appContext: Context get() = context

    /** The speech engine reading replies aloud, made on first use. */
    internal var textToSpeech: android.speech.tts.TextToSpeech? = null

    /** Writes the reply revealed so far into the pending assistant placeholder. */
    private fun showStreamedText(text: String) {
        // Does nothing when no send is pending or the index is out of range.
        val idx = pendingIndex ?: return
        val messages = _uiState.value.messages
        val pending = messages.getOrNull(idx) ?: return
        // Writes only into an assistant message, never over the user's text.
        if (pending.role != "assistant") return
        _uiState.value = _uiState.value.copy(messages = messages.toMutableList().also { it[idx] = pending.copy(content = text) })
    }

    /**
     * Runs one send as its coroutine body (SendMessageFlow) until the stream ends; the answer is
     * the session id the stream reported, for a new session.
     */
    private suspend fun ChatRepository.streamMessage(
        request: SendMessageRequest,
        persistSession: Boolean,
        generateTitle: Boolean,
    ): String? {
        // SendMessageFlow stores the session id in here.
        val holder = Ref.ObjectRef<Any?>()
        // coroutineScope returns only after every child launched by the flow body has finished.
        coroutineScope {
            // Runs the flow body with this continuation directly; if it suspends, the call resumes
            // when the body completes.
            suspendCoroutineUninterceptedOrReturn<Any?> {
                SendMessageFlow(this@ChatViewModel, request, holder, persistSession, generateTitle, null).invoke(this, it)
            }
        }
        // Null when the flow stored nothing.
        return holder.element as String?
    }

    companion object {
        /**
         * The first group is everything after the third "--", i.e. the name shown for the file.
         */
        val STORED_NAME_REGEX = Regex("^[A-Z]+--.*?--\\d+--(.+)$")
    }
}
