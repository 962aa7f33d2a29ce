/*
 * Lays out the chat screen as one column. The main area takes the leftover height and shows either
 * a compact header or the message list. Below it come a fading status banner, a row of staged
 * attachments, a hint row for each attachment that can be promoted, an ingesting indicator, an
 * account banner and the input footer. Everything shown is read from chatState.value and
 * accountState.value during composition, so writing to either state makes the screen recompose
 * with the new values.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.AccountAccess
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Only some parameters are used directly here: the view model and several of the states are passed
 * on to child composables such as ChatFooter, chatMessageItems and pendingAttachments.
 */
@Composable
fun ChatScreen(
    paddingValues: PaddingValues,
    viewModel: ChatViewModel,
    chatState: MutableState<ChatState2>,
    localeManager: LocaleManager,
    isCompact: Boolean,
    inputState: MutableState<Boolean>,
    messageListState: LazyListState,
    uploader: UploadRepository,
    context: Context,
    keepSectionDismissed: MutableState<Boolean>,
    accountState: MutableState<AccountAccess?>,
    inputController: ChatInputController,
    onAction: (Any?) -> Unit,
    listState: MutableState<Boolean>,
) {
    // The column is inset by the caller's paddingValues. The main Box below uses weight(1f, true),
    // so it fills whatever height is left after the banner, attachment, hint and footer rows take
    // their natural height.
    Column(Modifier.fillMaxSize().padding(paddingValues)) {
        // --- Main area ---
        Box(Modifier.weight(1f, true).fillMaxWidth()) {
            // In compact mode no message list is composed, so messageListState is not used in that
            // branch.
            if (isCompact) {
                val chat = chatState.value
                // The header's trailing lambda writes its Boolean into inputState. ChatFooter
                // receives the same inputState, so the header can change what the footer reads.
                ChatCompactHeader(
                    chat.title,
                    chat.subtitle,
                    Modifier.fillMaxSize(),
                    chat.extra,
                ) { inputState.value = it }
            } else {
                // Passing messageListState keeps the scroll position outside this composable, so
                // it survives recomposition and can be read or scrolled by the caller.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = messageListState,
                ) {
                    // Message items are added inside the LazyColumn's content scope, driven by the
                    // same chatState.
                    chatMessageItems(chatState, viewModel, uploader, context, keepSectionDismissed)
                }
            }
        }

        // The banner fades in when statusMessage becomes non-null and fades out when it returns to
        // null. ChatStatusBanner reads chatState itself, so during the fade-out it renders
        // whatever the state holds at that moment.
        AnimatedVisibility(
            visible = chatState.value.statusMessage != null,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            ChatStatusBanner(chatState)
        }

        // --- Attachment staging ---
        val hasPending = chatState.value.attachments.isNotEmpty()
        // The staging row is composed only when the list has at least one attachment. An empty
        // list adds nothing to the layout.
        if (hasPending) {
            LazyRow(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Staged attachment items get the view model and locale manager, so their own
                // controls can act on the attachment list.
                pendingAttachments(chatState, viewModel, localeManager)
            }
        }

        // --- Promotion hints for attachments ---
        chatState.value.attachments.forEachIndexed { index, attachment ->
            if (attachment.promoteKind != null) {
                // One hint row per attachment whose promoteKind is set. The index is the
                // attachment's position in the list read here, and both buttons pass it back to
                // the view model.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only the exact value "INSTRUMENT" selects the instrument hint. Any other
                    // non-null promoteKind, including an unexpected string, falls back to the CV
                    // hint.
                    Text(
                        text = if (attachment.promoteKind == "INSTRUMENT")
                            localeManager.t("chat.promote.hintInstrument")
                        else
                            localeManager.t("chat.promote.hintCv"),
                        modifier = Modifier.weight(1f, true),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // Promote and dismiss both identify the attachment by its list index, not by
                    // any identity of its own. The index is only valid against the list as read
                    // during this composition.
                    TextButton(onClick = { viewModel.promoteAttachment(index) }) {
                        PromoteLabel(localeManager)
                    }
                    TextButton(onClick = { viewModel.dismissPromotion(index) }) {
                        DismissLabel(localeManager)
                    }
                }
            }
        }

        // Ingesting indicator
        if (chatState.value.ingesting) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The small 14dp spinner with a 2dp stroke sits inline with the status text
                // instead of blocking the screen.
                CircularProgressIndicator(
                    modifier = Modifier.size(14.dp),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 2.dp,
                )
                Spacer(Modifier.width(8.dp))
                // The locale key is built from a 1-based position: ingestingIndex 0 gives
                // "chat.attachIngesting1" and 2 gives "chat.attachIngesting3". Each position
                // therefore needs its own entry in the locale data.
                Text(
                    text = localeManager.t("chat.attachIngesting" + (chatState.value.ingestingIndex + 1)),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        // --- Banner / wall ---
        val account = accountState.value
        // A walled account shows WalledBanner, any other non-null account shows AccountBanner, and
        // a null account shows no banner.
        if (account != null && account.isWalled) {
            WalledBanner(account)
        } else if (account != null) {
            AccountBanner(account)
        }

        // --- Footer ---
        if (account == null || !account.isWalled) {
            // The footer appears only when there is no account or the account is not walled, which
            // is the exact opposite of the WalledBanner case. A walled account therefore gets no
            // input area.
            Surface(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                shape = RoundedCornerShape(28.dp),
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.2f)),
            ) {
                // ChatFooter shares chatState, inputState and listState with the rest of this
                // screen, so changes it makes show up in the sections above.
                ChatFooter(inputController, onAction, chatState, inputState, viewModel, localeManager, listState)
            }
        }
    }
}
