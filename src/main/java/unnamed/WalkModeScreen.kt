/*
 * Draws the walk screen from the view model's two flows and ties the walk's lifetime to the
 * composition. Entering starts the call and connects, and leaving disconnects. Finished turns, the
 * partial line and any message are drawn in that order under the brand title, followed by the
 * speaker toggle and the end button.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The "walkmode/{id}" route: opens the walk socket for the session ("new" for none) and the microphone,
 * as a walk call with a speaker switch, shows the transcript as it fills and the walk's messages; leaving the
 * screen or ending the walk disconnects.
 */
@Composable
fun WalkModeScreen(viewModel: WalkModeViewModel, sessionId: String?, localeManager: LocaleManager, onEnd: () -> kotlin.Unit) {
    val state by viewModel.uiState.collectAsState()
    val speakerOn by viewModel.speakerOn.collectAsState()
    // Keyed on the view model and the session. A new session id disposes the old effect, which
    // disconnects, and then the call is started and connected again.
    DisposableEffect(viewModel, sessionId) {
        viewModel.startCall()
        viewModel.connect(sessionId)
        onDispose { viewModel.disconnect() }
    }
    Column(modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        ScreenContentLambda(localeManager, 19).c(currentComposer, 0)
        Text(localeManager.t("chat.walkMode.brand"))
        // User turns get a leading "› " marker; assistant turns show the text alone.
        for (turn in state.turns) Text((if (turn.role == "user") "› " else "") + turn.text)
        // The line still being spoken is shown after the finished turns, with a leading "… ".
        state.partial?.let { Text("… $it") }
        state.message?.let { Text(it, color = LocalAppTheme.current.colors.danger) }
        IconButton(onClick = { viewModel.setSpeaker(!speakerOn) }) { ChatActionLambda(speakerOn, localeManager, 4).c(currentComposer, 0) }
        OutlinedButton(onClick = onEnd) { Text(localeManager.t("chat.walkMode.end")) }
    }
}
