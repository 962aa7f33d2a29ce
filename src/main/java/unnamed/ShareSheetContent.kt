/*
 * Draws the share label with a small spinner while loading. It also adapts a reply's rating
 * callback to the Combiner interface. rateReply reads the message id when the callback runs and
 * launches updateReply in the view model's scope, so the rating is sent without blocking the
 * caller.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.ChatMessage
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@Composable
private fun ShareSheetContent(manager: LocaleManager, showLoading: State<Boolean>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = manager.t("mobile.session.share"))
        // The 8dp gap and the 14dp spinner appear only while showLoading is true.
        if (showLoading.value) {
            Spacer(Modifier.width(8.dp))
            CircularProgressIndicator(modifier = Modifier.size(14.dp), strokeWidth = 1.5.dp)
        }
    }
}

/**
 * The returned callback takes a rating and comment for this message.
 */
private fun rateReply(message: ChatMessage, viewModel: ChatViewModel): (Int, String) -> Unit = { rating, comment ->
    val messageId = message.id!!
    viewModel.viewModelScope.launch { updateReply(viewModel, messageId, rating, comment) }
}

/** The rating callback of one reply (rating, comment), as ChatMessageItem builds it: [rateReply]'s. */
class RateReplyAction(
    private val viewModel: ChatViewModel,
    private val message: ChatMessage,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Combiner {
    override fun combine(arg1: Any?, arg2: Any?): Any? {
        // arg1 must be an Int. A null comment becomes an empty string, and the message must have
        // an id, or the call throws.
        rateReply(message, viewModel)(arg1 as Int, (arg2 as String?) ?: "")
        return kotlin.Unit
    }
}
