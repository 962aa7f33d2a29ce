/*
 * Holds a composable that shows a rename label, a delete label or a 14 dp delete icon depending on
 * a variant byte, and a function that plays the focus-navigation sound for a direction on a view.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import android.os.Build
import android.os.DeadObjectException
import android.view.SoundEffectConstants
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DialogActionHandler(variant: Byte, localeManager: LocaleManager) {
    // Variants 0 and 3 both show the rename text, and 1 and 4 the delete text; values outside 0 to
    // 4 draw nothing.
    when (variant.toInt()) {
        0, 3 -> Text(text = localeManager.t("mobile.session.rename"))
        1, 4 -> Text(text = localeManager.t("common.delete"))
        2 -> Icon(
            imageVector = deleteIcon,
            contentDescription = localeManager.t("common.delete"),
            modifier = Modifier.size(14.dp),
            tint = LocalAppTheme.current.colors.secondaryText,
        )
    }
}

fun playFocusSound(view: HostView, direction: NavigationDirection, repeating: Boolean) {
    val androidDirection = androidFocusDirection(direction) ?: return
    // From API 31 the constant comes from focusSoundEffect, which also takes repeating; older
    // versions ignore repeating.
    val feedbackConstant = if (Build.VERSION.SDK_INT >= 31) {
        focusSoundEffect(androidDirection, repeating)
    } else {
        SoundEffectConstants.getContantForFocusDirection(androidDirection)
    }
    try {
        view.playSoundEffect(feedbackConstant)
    } catch (_: DeadObjectException) {
        // The remote side is gone; there is nothing to play the sound on.
    }
}
