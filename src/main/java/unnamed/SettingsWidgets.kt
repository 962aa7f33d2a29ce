/*
 * Two small themed pieces for settings rows, both coloured from LocalAppTheme: a caption-styled
 * gender text and a vertical-dots menu icon.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The voice picker's gender label: the localized text in the caption style. */
@Composable
fun VoiceGenderLabel(label: String) {
    Text(
        text = label,
        color = LocalAppTheme.current.colors.secondaryText,
        style = LocalAppTheme.current.typography.caption,
    )
}

/** A settings row's trailing menu mark: accent-coloured while the row is highlighted. */
@Composable
fun SettingsRowMenu(highlighted: Boolean, localeManager: LocaleManager) {
    // The null description makes the icon decorative, so screen readers skip it. Only highlighted
    // chooses the tint.
    Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = null,
        tint = if (highlighted) LocalAppTheme.current.colors.accent else LocalAppTheme.current.colors.secondaryText,
    )
}
