/*
 * Draws one thumb icon for a chat message, up or down as chosen by isThumbsUp. The icon is filled
 * and coloured when the message's rating matches that direction, and outlined and dimmed
 * otherwise. Its spoken label comes from a locale key through localeManager.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.ChatMessage
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.outlined.ThumbDown
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Thumb-rating icon for a chat message; filled when the message carries that rating.
 */
@Composable
fun ChatRatingButtonLambda(isThumbsUp: Boolean, message: ChatMessage, localeManager: LocaleManager) {
    if (isThumbsUp) {
        // A rating of 1 marks thumbs-up and -1 marks thumbs-down, so any other rating, for example
        // 0, leaves both icons outlined.
        val isActive = message.rating == 1
        Icon(
            imageVector = if (isActive) Icons.Filled.ThumbUp else Icons.Outlined.ThumbUp,
            contentDescription = localeManager.t("chat.actions.goodResponse"),
            modifier = Modifier.size(14.dp),
            tint = if (isActive) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
        )
    } else {
        // Active thumbs-down uses the error colour. Both inactive icons share onSurfaceVariant at
        // half alpha, so the pair looks alike until the message is rated.
        val isActive = message.rating == -1
        Icon(
            imageVector = if (isActive) Icons.Filled.ThumbDown else Icons.Outlined.ThumbDown,
            contentDescription = localeManager.t("chat.actions.badResponse"),
            modifier = Modifier.size(14.dp),
            tint = if (isActive) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
        )
    }
}
