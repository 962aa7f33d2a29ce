/*
 * Maps a byte index to one composable group of localized content: a label, an icon with a label,
 * or a progress spinner with a label. settingsButtonContent returns a lambda that ignores its
 * argument and, each time it is composed, turns the index into an Int and runs one when branch.
 * The simple branches call Text with a key passed to localeManager.t, and indexes 18 to 27
 * delegate to the private composables below. Several indexes pass the same key, so they render
 * identically.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Contenido traducido de botones y etiquetas; [index] elige la variante.
 */
fun settingsButtonContent(localeManager: LocaleManager, index: Byte): @Composable (Any?) -> Unit = { _ ->
    when (index.toInt()) {
      // Indexes 0, 10, 11, 12 and 17 all pass "common.cancel". Indexes 1 and 7 share a key, and so
      // do 6 and 8.
      0 -> {
        Text(
          text = localeManager.t("common.cancel"),
        )
      }
      1 -> {
        Text(
          text = localeManager.t("login.password"),
        )
      }
      // The icon, spacer and text are emitted without a wrapping layout, so how they line up
      // depends on where the caller invokes the lambda.
      2 -> {
        Icon(
          imageVector = Icons.Filled.Fingerprint,
          contentDescription = null,
          modifier = Modifier.size(20.dp),
        )
        // Horizontal padding of 4.dp on an empty Spacer adds 4.dp on each side, giving an 8.dp
        // gap. This matches the width(8.dp) spacers used elsewhere.
        Spacer(modifier = Modifier.padding(horizontal = 4.dp))
        Text(
          text = localeManager.t("login.passkeyButton"),
        )
      }
      3 -> {
        Text(
          text = localeManager.t("login.requestAccess"),
        )
      }
      4 -> {
        Text(
          text = localeManager.t("login.backToLogin"),
        )
      }
      5 -> {
        Text(
          text = localeManager.t("chat.actions.submitFeedback"),
        )
      }
      6 -> {
        Text(
          text = localeManager.t("login.loginLink"),
        )
      }
      7 -> {
        Text(
          text = localeManager.t("login.password"),
        )
      }
      8 -> {
        Text(
          text = localeManager.t("login.loginLink"),
        )
      }
      // Among the single-Text branches, only this one sets a colour.
      9 -> {
        Text(
          text = localeManager.t("mobile.session.delete"),
          color = RetraceTheme.colors.danger,
        )
      }
      10 -> {
        Text(
          text = localeManager.t("common.cancel"),
        )
      }
      11 -> {
        Text(
          text = localeManager.t("common.cancel"),
        )
      }
      12 -> {
        Text(
          text = localeManager.t("common.cancel"),
        )
      }
      13 -> {
        Text(
          text = localeManager.t("common.save"),
        )
      }
      // Only this branch brings its own Row. The Row fills the width and centres the 24.dp spinner
      // and the bodySmall text vertically.
      14 -> {
        Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = RetraceTheme.colors.accent,
            strokeWidth = 2.dp,
          )
          Spacer(modifier = Modifier.width(12.dp))
          Text(
            text = localeManager.t("chat.deletingSessions"),
            color = RetraceTheme.colors.textSecondary,
            style = RetraceTheme.typography.bodySmall,
          )
        }
      }
      15 -> {
        Text(
          text = localeManager.t("mobile.settings.cancel"),
        )
      }
      16 -> {
        Icon(
          imageVector = IconLogout(),
          contentDescription = null,
          modifier = Modifier.size(18.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(localeManager.t("mobile.settings.logout"))
      }
      17 -> {
        Text(
          text = localeManager.t("common.cancel"),
        )
      }
      // Indexes 22 and 23 show "mobile.settings.cancel", as index 15 does. Indexes 19 and 20 both
      // show "settings.twoFactor.disable".
      18 -> withdrawButton(localeManager = localeManager)
      19 -> disableTwoAction(localeManager = localeManager)
      20 -> disable(localeManager = localeManager)
      21 -> openInAuthenticatorLabel(localeManager = localeManager)
      22 -> settingsCancelText(localeManager = localeManager)
      23 -> cancelText(localeManager = localeManager)
      24 -> cancelButton(localeManager = localeManager)
      25 -> saveButton(localeManager = localeManager)
      26 -> addButton(localeManager = localeManager)
      27 -> subtitle(localeManager = localeManager)
      // Only 0 to 28 are matched explicitly. A Byte converts to an Int between -128 and 127, so
      // every other value, including negative ones, falls into else and shows the male label.
      28 -> {
        VoiceGenderLabel(localeManager.t("settings.voicePicker.gender.female"))
      }
      else -> {
        VoiceGenderLabel(localeManager.t("settings.voicePicker.gender.male"))
      }
    }
}

/**
 * Produces the same output as disable below.
 */
@Composable
private fun disableTwoAction(
  localeManager: LocaleManager,
) {
  Text(
    text = localeManager.t("settings.twoFactor.disable"),
  )
}

/**
 * Emits an 18.dp icon, an 8.dp gap and the label, without a container, the same way branch 2 does.
 */
@Composable
private fun withdrawButton(localeManager: LocaleManager) {
  Icon(
    imageVector = Icons.Filled.DeleteForever,
    contentDescription = null,
    modifier = Modifier.size(18.dp),
  )
  Spacer(modifier = Modifier.width(8.dp))
  Text(localeManager.t("profile.withdraw.button"))
}

@Composable
private fun disable(localeManager: LocaleManager) {
  Text(
    text = localeManager.t("settings.twoFactor.disable"),
  )
}

@Composable
private fun settingsCancelText(localeManager: LocaleManager) {
  Text(
    text = localeManager.t("mobile.settings.cancel"),
  )
}

/**
 * Uses the same icon, gap and text pattern as withdrawButton, with the icon taken from
 * IconAuthenticator.
 */
@Composable
private fun openInAuthenticatorLabel(localeManager: LocaleManager) {
  Icon(
    imageVector = IconAuthenticator(),
    contentDescription = null,
    modifier = Modifier.size(18.dp),
  )
  Spacer(modifier = Modifier.width(8.dp))
  Text(
    text = localeManager.t("mobile.settings.twoFactor.openInAuthenticator"),
  )
}

@Composable
private fun cancelText(localeManager: LocaleManager) {
  Text(
    text = localeManager.t("mobile.settings.cancel"),
  )
}

/**
 * Uses the "profile.instructions" keys, unlike cancelText and settingsCancelText, which both use
 * "mobile.settings.cancel".
 */
@Composable
private fun cancelButton(localeManager: LocaleManager) {
  Text(
    text = localeManager.t("profile.instructions.cancel"),
  )
}

@Composable
private fun saveButton(localeManager: LocaleManager) {
  Text(
    text = localeManager.t("profile.instructions.save"),
  )
}

/**
 * Follows the same 18.dp icon and 8.dp gap layout as openInAuthenticatorLabel.
 */
@Composable
private fun addButton(localeManager: LocaleManager) {
  Icon(
    imageVector = IconAdd(),
    contentDescription = null,
    modifier = Modifier.size(18.dp),
  )
  Spacer(modifier = Modifier.width(8.dp))
  Text(
    text = localeManager.t("profile.instructions.add"),
  )
}

@Composable
private fun subtitle(localeManager: LocaleManager) {
  Text(
    text = localeManager.t("settings.voicePicker.subtitle"),
    color = RetraceTheme.colors.textSecondary,
    style = RetraceTheme.typography.bodySmall,
  )
  // Adds 16.dp of height after the subtitle. This shows as vertical space only if the caller
  // stacks the children in a column.
  Spacer(modifier = Modifier.height(16.dp))
}
