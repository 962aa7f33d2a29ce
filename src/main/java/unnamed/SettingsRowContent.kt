/*
 * Draws one settings row: an optional accent icon, a title and a localized caption filling the
 * free width, and a trailing icon button that hosts SettingsRowMenu. The enabled flag drives the
 * leading icon and the title's accent color and semibold weight, while highlighted is only passed
 * on to the menu.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun SettingsRowContent(enabled: Boolean, onClick: () -> Unit, title: String, localeManager: LocaleManager, labelKey: String, highlighted: Boolean) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and its 12 dp gap appear only when enabled, so the text column starts further
        // left when the row is not enabled.
        if (enabled) {
            Icon(
                imageVector = selectedIcon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = LocalAppTheme.current.colors.accent,
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
        // weight(1f) lets the text column take all the width left after the icon and the button,
        // which keeps the button at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            // Only the first character is uppercased, so "dark mode" becomes "Dark mode", and an
            // empty title stays empty.
            val label = title.replaceFirstChar { it.uppercase() }
            Text(
                text = label,
                color = if (enabled) LocalAppTheme.current.colors.accent else LocalAppTheme.current.colors.primaryText,
                fontWeight = if (enabled) FontWeight.SemiBold else FontWeight.Normal,
                style = LocalAppTheme.current.typography.title,
            )
            Text(
                text = localeManager.t(labelKey),
                color = LocalAppTheme.current.colors.secondaryText,
                style = LocalAppTheme.current.typography.caption,
            )
        }
        IconButton(onClick = onClick) {
            SettingsRowMenu(highlighted, localeManager)
        }
    }
}
