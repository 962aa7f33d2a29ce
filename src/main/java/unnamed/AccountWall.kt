/*
 * Builds the account wall and the trial notice from an AccountAccess. AccountWall maps the wall
 * state to a locale key and draws the website button. AccountWallContent hands the layout to
 * LocaleWallScreen kind 0. TrialNotice turns the account's notice into a line counting the days
 * left. All shown text comes from LocaleManager.t lookups.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.AccountAccess
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * The account wall's pieces (LocaleWallScreen lays them out): the title for each wall state, and the
 * action, which continues on the website (subscriptions are handled there, not in the app).
 */
object AccountWall {
    /**
     * The when is exhaustive over WallState, so adding a state stops compiling until that state
     * gets a key here.
     */
    @JvmStatic
    fun titleKey(state: AccountAccess.WallState): String = when (state) {
        AccountAccess.WallState.PAUSED -> "account.wall.paused"
        AccountAccess.WallState.TRIAL -> "account.wall.trialEnded"
        AccountAccess.WallState.CANCELED -> "account.wall.canceled"
        AccountAccess.WallState.ENDED -> "account.wall.ended"
    }

    @JvmStatic
    fun actions(localeManager: LocaleManager, composer: Any?, changed: Int) {
        // Read during composition so that the click lambda can use the context later.
        val context = LocalContext.current
        OutlinedButton(onClick = { openWebsite(context) }) { Text(localeManager.t("account.wall.openWebsite")) }
    }
}

/** The wall for a walled account: title by wall state, body, and the website action (LocaleWallScreen kind 0). */
@Composable
fun AccountWallContent(localeManager: LocaleManager, account: AccountAccess) {
    LocaleWallScreen(localeManager, account, 0).invoke(currentComposer as UiComposer, 0)
}

/** The trial (or cohort) notice for an account with access: "N days left", none when there is nothing to say. */
@Composable
fun TrialNotice(localeManager: LocaleManager, account: AccountAccess, nowEpochSeconds: Long = System.currentTimeMillis() / 1000) {
    val notice = account.notice(nowEpochSeconds) ?: return
    // Example: 1 day uses the singular key, and 3 days uses the plural key with days set to "3". 0
    // days also takes the plural key.
    val text = if (notice.days == 1) localeManager.t("account.trial.dayLeft")
        else localeManager.t("account.trial.daysLeft", mapOf("days" to notice.days.toString()))
    Text(text, Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
}
