/*
 * Draws a label and its value as one row on the admin dashboard's cards, in the app theme's
 * colours.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The admin dashboard's info row, as the system-health cards call it (BalanceKt.infoRow).

/** One label and its value on a dashboard card. */
@Composable
fun infoRow(label: String, value: String?, composer: Any?, changed: Int) {
    Row(modifier = Modifier.padding(vertical = 2.dp)) {
        Text(text = "$label: ", color = LocalAppTheme.current.colors.secondaryText)
        // A null value is drawn as a dash, so the row keeps its shape; the label always gets ": "
        // appended.
        Text(text = value ?: "\u2014", color = LocalAppTheme.current.colors.primaryText)
    }
}

