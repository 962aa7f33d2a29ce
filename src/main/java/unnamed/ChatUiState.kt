/*
 * Holds the chat screen's state and a few helpers around it. ChatUiState is never changed in
 * place: callers build new copies, either with the data-class copy or with the companion's bitmask
 * copy, where each set bit of keep keeps the field at that position. LanguageChange carries the
 * banner's two texts and the locale that undo returns to. Throttler limits how often a block runs,
 * by wall-clock time.
 */
package unnamed

import ai.synelor.app.data.model.ChatMessage

/** The chat screen's state under the names the chat screen and the upload body use. */
typealias ChatState2 = ChatUiState
/**
 * A second name for the same state, used by the upload body.
 */
typealias AttachmentUiState = ChatUiState

/**
 * The chat screen's state: the messages; a reply running; an upload running; attachments being
 * ingested and which step of the ingesting text shows; the status line; the open session (null
 * for a new chat); the attach error; the selected option; the header's title and subtitle; the
 * staged attachments; the header's extra line; whether the session store's option is on; a
 * notice; and whether input is enabled. Field order is the one the callers' copy masks use.
 */
data class ChatUiState(
    @JvmField val messages: List<ChatMessage> = emptyList(),
    @JvmField val isLoading: Boolean = false,
    @JvmField val isUploading: Boolean = false,
    @JvmField val ingesting: Boolean = false,
    @JvmField val ingestingIndex: Int = 0,
    @JvmField val statusText: String? = null,
    @JvmField val sessionId: String? = null,
    @JvmField val attachError: String? = null,
    @JvmField val selection: String? = null,
    @JvmField val title: String? = "Al",
    @JvmField val subtitle: String? = null,
    @JvmField val attachments: List<ChatAttachment> = emptyList(),
    @JvmField val extra: String? = null,
    @JvmField val enabled: Boolean = false,
    @JvmField val notice: String? = null,
    @JvmField val inputEnabled: Boolean = true,
) {
    /** The staged attachments as RemoveItemAction reads them. */
    @JvmField
    val items: List<ChatAttachment> = attachments

    /**
     * Read by ChatStatusBanner; it always equals statusText.
     */
    val statusMessage: String? get() = statusText

    /**
     * For example, keep = 65503 (every bit but 32) keeps all fields except statusText, which takes
     * the argument. When bit 1 or bit 2048 is clear, messages or attachments must be non-null, or
     * the !! throws.
     */
    companion object {
        /** Copies state; bit i of keep set keeps field i of state, clear takes the argument. */
        @JvmStatic
        fun copy(
            state: ChatUiState, messages: List<ChatMessage>?, isLoading: Boolean, isUploading: Boolean,
            ingesting: Boolean, ingestingIndex: Int, statusText: String?, sessionId: String?, attachError: String?,
            selection: String?, title: String?, subtitle: String?, attachments: List<ChatAttachment>?, extra: String?,
            enabled: Boolean, notice: String?, inputEnabled: Boolean, keep: Int,
        ) = ChatUiState(
            if (keep and 1 != 0) state.messages else messages!!,
            if (keep and 2 != 0) state.isLoading else isLoading,
            if (keep and 4 != 0) state.isUploading else isUploading,
            if (keep and 8 != 0) state.ingesting else ingesting,
            if (keep and 16 != 0) state.ingestingIndex else ingestingIndex,
            if (keep and 32 != 0) state.statusText else statusText,
            if (keep and 64 != 0) state.sessionId else sessionId,
            if (keep and 128 != 0) state.attachError else attachError,
            if (keep and 256 != 0) state.selection else selection,
            if (keep and 512 != 0) state.title else title,
            if (keep and 1024 != 0) state.subtitle else subtitle,
            if (keep and 2048 != 0) state.attachments else attachments!!,
            if (keep and 4096 != 0) state.extra else extra,
            if (keep and 8192 != 0) state.enabled else enabled,
            if (keep and 16384 != 0) state.notice else notice,
            if (keep and 32768 != 0) state.inputEnabled else inputEnabled,
        )

        /** The same copy under the name the upload body calls. */
        @JvmStatic
        fun copyWith(
            state: ChatUiState, messages: List<ChatMessage>?, isLoading: Boolean, isUploading: Boolean,
            ingesting: Boolean, ingestingIndex: Int, statusText: String?, sessionId: String?, attachError: String?,
            selection: String?, title: String?, subtitle: String?, attachments: List<ChatAttachment>?, extra: String?,
            enabled: Boolean, notice: String?, inputEnabled: Boolean, keep: Int,
        ) = copy(
            state, messages, isLoading, isUploading, ingesting, ingestingIndex, statusText, sessionId, attachError,
            selection, title, subtitle, attachments, extra, enabled, notice, inputEnabled, keep,
        )
    }
}

/** A language change noticed in chat: the confirmation in both languages, the undo label, and the locale to go back to. */
data class LanguageChange(val text: String, val undo: String, val oldLocale: String)

/** Runs the block at most once per interval; calls in between are dropped. */
class Throttler(private val intervalMs: Long = 100L, private val block: () -> Unit) {
    /**
     * Starts at 0, so the first call runs.
     */
    private var last = 0L

    fun run() {
        val now = System.currentTimeMillis()
        // With 100 ms, calls at 1000 and 1050 run the block once, and a call at 1100 runs it
        // again. If the clock moves back, calls are dropped until it passes last plus the interval
        // again.
        if (now - last >= intervalMs) {
            // last is set before the block runs, so a block that throws still counts as a run.
            last = now
            block()
        }
    }
}
