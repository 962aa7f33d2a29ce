/*
 * Supplies the per-reply actions and the bubble that draws a message. Rating is a suspend call; on
 * success it rewrites the matching message's rating in the view model's state. Copy, read-aloud,
 * regenerate and keep are small objects whose p() does the work when a bubble button is tapped.
 * The bubble shows only the buttons whose action is non-null, and keeps the thumbs-down comment
 * box's open state and its text locally in composition.
 */
package unnamed

import ai.synelor.app.data.locale.LocalLocaleKt
import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.ChatMessage
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.speech.tts.TextToSpeech
import android.util.Log
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import io.noties.markwon.Markwon

// What a person can do with a reply (ChatMessageItem builds these per message): rate it, copy it,
// read it aloud, regenerate the latest one; and the message bubble that offers them.

/**
 * Rates a reply ([rating] 1, -1, or 0 to clear) with an optional comment; on success the
 * message shows the new rating.
 */
suspend fun updateReply(viewModel: ChatViewModel, messageId: Int, rating: Int, comment: String) {
    viewModel.uploadRepository.rate(messageId, rating, comment).onSuccess {
        val state = viewModel.uiState
        // The list is rebuilt with a copy of just the matching message; on failure only a warning
        // is logged and the state is not touched.
        state.value = state.value.copy(messages = state.value.messages.map {
            // A rating of 0 is stored as null: 1 stays 1, -1 stays -1, and 0 becomes no rating.
            if (it.id == messageId) it.copy(rating = if (rating == 0) null else rating) else it
        })
    }.onFailure {
        Log.w("Coach.Chat", "Rating failed", it)
    }
}

/** A reply's copy (kind 2: to the clipboard) and read-aloud (kind 3: through the view model's voice) actions. */
class ChatReplyAction private constructor(
    private val context: Context?,
    private val viewModel: ChatViewModel?,
    private val message: ChatMessage,
    private val kind: Byte,
) : Coroutine {
    constructor(context: Context, message: ChatMessage, kind: Byte) : this(context, null, message, kind)
    constructor(viewModel: ChatViewModel, message: ChatMessage, kind: Byte) : this(null, viewModel, message, kind)

    override fun p(): Any? {
        // Kind 2 uses the context and every other kind uses the view model, each supplied by its
        // own constructor.
        when (kind.toInt()) {
            2 -> {
                val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("reply", message.content))
            }
            else -> viewModel!!.readAloud(message.content)
        }
        return kotlin.Unit
    }
}

/** Regenerates the latest reply. */
class RegenerateLambda(private val viewModel: ChatViewModel, @Suppress("UNUSED_PARAMETER") kind: Byte) : Coroutine {
    override fun p(): Any? {
        viewModel.regenerateLastReply()
        return kotlin.Unit
    }
}

/** The chat screen's shared action state: the reply opened in preview, if any. */
class ChatActions {
    val previewed = mutableStateOf<ChatMessage?>(null)
}

/**
 * A reply's keep action: stores [message] in [ChatActions.previewed] and sets the keep-section
 * flag ([keepSectionDismissed]) false, which opens the commitments section.
 */
class KeepAction(
    private val actions: ChatActions,
    private val message: ChatMessage,
    private val keepSectionDismissed: MutableBooleanState,
) : Coroutine {
    override fun p(): Any? {
        actions.previewed.value = message
        keepSectionDismissed.value = false
        return kotlin.Unit
    }
}

/**
 * Sends the user's last message again in place of the latest reply: the messages from that
 * message on are dropped, then it is sent as new.
 */
fun ChatViewModel.regenerateLastReply() {
    val messages = uiState.value.messages
    // For example, roles user, assistant, user, assistant give lastUser 2; the list is cut to the
    // first two messages and the third message's text is sent again.
    val lastUser = messages.indexOfLast { it.role == "user" }
    // With no user message, or while a reply is still loading, nothing changes.
    if (lastUser < 0 || uiState.value.isLoading) return
    uiState.value = uiState.value.copy(messages = messages.subList(0, lastUser))
    // The content comes from the list read before the cut, so the truncation does not lose it.
    sendMessage(messages[lastUser].content)
}

/** Reads [text] aloud with the device's speech engine, replacing what is being read. */
fun ChatViewModel.readAloud(text: String) {
    // The engine is created on first use and kept in textToSpeech for later calls; its init
    // callback does nothing.
    val tts = textToSpeech ?: TextToSpeech(appContext) { }.also { textToSpeech = it }
    // QUEUE_FLUSH drops whatever is queued or speaking; "reply" is the utterance id.
    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "reply")
}

/**
 * One message: its text and, for a reply, the actions it offers (each null when it does not
 * apply): thumbs up and down (thumbs down opens a box for an optional comment), copy,
 * regenerate and read aloud.
 */
@Composable
fun ChatMessageBubble(
    message: ChatMessage,
    onRate: Combiner?,
    onCopy: Coroutine?,
    onRegenerate: Coroutine?,
    onSpeak: Coroutine?,
    onPreview: Coroutine?,
    modifier: Modifier?,
) {
    // The locale manager is read from the composition local and handed to the button contents.
    val localeManager = ComposerImpl.requireCurrent().consume(LocalLocaleKt.getLocalLocale()) as LocaleManager
    // Whether the comment box is open, and the text in it, live only in this bubble's composition,
    // so both reset when the bubble leaves the screen.
    val feedbackOpen = remember { StateFactories.mutableStateOf(false) }
    val comment = remember { mutableStateOf("") }
    Column((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        if (message.role == "user") {
            Text(message.content, color = MaterialTheme.colorScheme.primary)
        } else {
            // A reply is markdown: Markwon renders it into a TextView, then the text takes the reply colour.
            val color = MaterialTheme.colorScheme.onSurface.toArgb()
            val context = LocalContext.current
            // Remembered per context, so the renderer is not rebuilt on every recomposition.
            val markwon = remember(context) { Markwon.create(context) }
            // The colour is read outside this call because the update lambda is not composable and
            // cannot read the theme; update sets the markdown and the colour again each time it
            // runs.
            AndroidView(factory = { TextView(it) }, update = { view ->
                markwon.setMarkdown(view, message.content)
                view.setTextColor(color)
            })
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (onRate != null) {
                // Both buttons build a RatingToggle, and the argument order picks the constructor:
                // onRate first for thumbs up, message first for thumbs down, matching the true and
                // false given to ChatRatingButtonLambda.
                IconButton(onClick = { RatingToggle(onRate, message, feedbackOpen).p() }) {
                    ChatRatingButtonLambda(true, message, localeManager)
                }
                IconButton(onClick = { RatingToggle(message, onRate, feedbackOpen).p() }) {
                    ChatRatingButtonLambda(false, message, localeManager)
                }
            }
            if (onCopy != null) IconButton(onClick = { onCopy.p() }) { jf0(localeManager, 20).combine(currentComposer, 0) }
            if (onRegenerate != null) IconButton(onClick = { onRegenerate.p() }) { jf0(localeManager, 21).combine(currentComposer, 0) }
            if (onSpeak != null) IconButton(onClick = { onSpeak.p() }) { jf0(localeManager, 22).combine(currentComposer, 0) }
            if (onPreview != null) IconButton(onClick = { onPreview.p() }) { jf0(localeManager, 18).combine(currentComposer, 0) }
        }
        // The comment box shows only when rating is offered and a thumbs-down has opened it.
        if (onRate != null && feedbackOpen.value == true) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = comment.value,
                    onValueChange = { comment.value = it },
                    modifier = Modifier.weight(1f, true),
                    placeholder = { jf0(localeManager, 19).combine(currentComposer, 0) },
                )
                // Sending rates the reply -1 with the typed comment, which may be empty, then
                // closes the box and clears the text for next time.
                TextButton(onClick = {
                    onRate.combine(-1, comment.value)
                    feedbackOpen.value = false
                    comment.value = ""
                }) { settingsButtonContent(localeManager, 5)(null) }
            }
        }
    }
}
