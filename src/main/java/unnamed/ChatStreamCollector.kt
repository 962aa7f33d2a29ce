/*
 * Applies each StreamEvent from a chat stream to the view model's UI state flow, always by
 * replacing the state with a copy. Tokens grow the streamed text and the streamer's buffer and
 * schedule a flush on its handler. Session and message ids are recorded as they arrive. Done and
 * SubscriptionRequired end streaming, clear pendingIndex and remove this session's entry from
 * pendingIndexes.
 */
package unnamed

import ai.synelor.app.data.model.StreamEvent
import android.util.Log
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * sessionHolder is shared with the caller and keeps the first session id seen when persistSession
 * is true. Done, Error and SubscriptionRequired read it later, and it may still be null.
 */
class ChatStreamCollector(
    val viewModel: ChatViewModel,
    val persistSession: Boolean,
    val sessionHolder: Ref.ObjectRef<Any?>,
    val generateTitle: Boolean,
) : EventSink {

    override suspend fun emit(value: Any?) {
        val event = value as StreamEvent
        val localeManager = viewModel.defaultSettings
        val streamer = viewModel.streamer
        val sentCounts = viewModel.pendingIndexes
        val state = viewModel.uiStateFlow

        when (event) {
            is StreamEvent.Token -> {
                val streamed = viewModel.streamedText
                viewModel.streamedText = streamed + event.text
                // Any token clears a shown tool status, so the status label disappears once text
                // arrives.
                state.value = state.value.copy(toolStatusMessage = null)
                val text = event.text
                val flush = streamer.flushRunnable
                val handler = streamer.handler
                val builder = streamer.buffer.append(text)
                val emitted = streamer.emittedLength
                // Re-post the flush when nothing was emitted yet or the emitter reached the previous end of the buffer
                if (emitted == 0 || emitted >= builder.length - text.length) {
                    // Example: buffer "Hel" with emittedLength 3 gets token "lo". Length is 5, and
                    // 3 >= 5 - 2, so the flush is removed and posted again. With emittedLength 1
                    // it is not posted again. Removing before posting keeps one queued copy.
                    handler.removeCallbacks(flush)
                    handler.post(flush)
                }
            }
            is StreamEvent.SessionId -> {
                state.value = state.value.copy(sessionId = event.id)
                // Only the first session id is stored, and its count in indexBySession starts at
                // 0.
                if (persistSession && sessionHolder.element == null) {
                    sessionHolder.element = event.id
                    sentCounts.indexBySession[event.id] = 0
                }
            }
            is StreamEvent.MessageId -> {
                val messageId = event.id
                val index = viewModel.pendingIndex
                if (index != null) {
                    val list = ArrayList(state.value.messages)
                    val message = list.getOrNull(index)
                    // The id is set only when the message at pendingIndex is an assistant message.
                    // A missing index or another role leaves the list unchanged.
                    if (message != null && message.role == "assistant") {
                        list[index] = message.copy(id = messageId)
                        state.value = state.value.copy(messages = list)
                    }
                }
            }
            is StreamEvent.Status -> {
                val key = "chat.status.${event.status}"
                // t returning the key itself means no translation exists, and the default thinking
                // label is used. Example: status "search" looks up "chat.status.search".
                val label = localeManager.t(key).let {
                    if (it == key) null else it
                } ?: localeManager.t("chat.thinking.default")
                state.value = state.value.copy(toolStatusMessage = label)
            }
            is StreamEvent.Done -> {
                (sessionHolder.element as String?)?.let { sentCounts.indexBySession.remove(it) }
                streamer.finish()
                viewModel.pendingIndex = null
                state.value = state.value.copy(isStreaming = false, toolStatusMessage = null)
                // Title generation is launched in the view model's scope after streaming is marked
                // finished, and only when the state holds a session id.
                if (generateTitle) {
                    state.value.sessionId?.let { sid ->
                        ViewModelScopes.scopeOf(viewModel).launch { ChatActionJob(viewModel, sid, 1).invoke() }
                    }
                }
            }
            is StreamEvent.Error -> {
                Log.e("Mentor.Chat", "Stream event error: ${event.message}")
                // Unlike Done, this branch itself leaves pendingIndex and isStreaming as they are
                // and passes the possibly null session id to showConnectionError.
                viewModel.showConnectionError(sessionHolder.element as String?)
            }
            is StreamEvent.SubscriptionRequired -> {
                (sessionHolder.element as String?)?.let { sentCounts.indexBySession.remove(it) }
                val list = ArrayList(state.value.messages)
                val index = viewModel.pendingIndex
                val message = if (index != null) list.getOrNull(index) else null
                // Only an empty assistant placeholder is removed. A reply that already has content
                // stays in the list.
                if (index != null && message != null && message.role == "assistant" && message.content.isEmpty()) {
                    list.removeAt(index)
                }
                viewModel.pendingIndex = null
                state.value = state.value.copy(messages = list, isStreaming = false, toolStatusMessage = null)
            }
        }
        return Unit
    }
}
