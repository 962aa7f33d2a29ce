/*
 * Builds the settings and voice picker screens in Compose. Each screen collects its view model's
 * flows, renders from those values and sends every click back as a view model call. Nothing is
 * saved from here directly. The settings screen also mirrors the chat view model's two-factor
 * flows and writes its setupStep. The language rows and the layout direction both follow
 * localeManager.currentLocale.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.locale.SupportedLanguagesKt
import ai.synelor.app.data.model.VoiceInfo
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// The "settings" and "voicepicker" routes.

/** Lays the window out right to left while the app's language is one of [SupportedLanguagesKt.getRTL_LOCALE_CODES]. */
@Composable
fun LocaleLayoutDirection(localeManager: LocaleManager) {
    val view = LocalView.current
    val rtl = localeManager.currentLocale in SupportedLanguagesKt.getRTL_LOCALE_CODES()
    // Keyed on the view and the direction, so the root view's direction is set once per change
    // rather than on every recomposition.
    LaunchedEffect(view, rtl) { view.rootView.layoutDirection = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR }
}

/**
 * The "settings" route: language (17, the current one marked), formality, personal and voice
 * instructions, the voice picker, two-factor sign-in, commitment reminders, and withdrawing.
 * [onLanguageSelected] is how a picked language is applied (the view model's by default). The voice
 * instructions and two-factor run as ChatActionJob on the app's [chat] view model, and show its states.
 */
@Composable
fun SettingsRoute(
    viewModel: SettingsViewModel,
    chat: ChatViewModel,
    onOpenVoicePicker: () -> kotlin.Unit,
    onWithdrawn: () -> kotlin.Unit,
    onLanguageSelected: (String) -> kotlin.Unit = viewModel::changeLanguage,
    onSignOut: (() -> kotlin.Unit)? = null,
) {
    val localeManager = viewModel.localeManager
    val state by viewModel.state.collectAsState()
    val error by viewModel.errorState.collectAsState()
    val busy by viewModel.loadingState.collectAsState()
    // Loading starts once per view model. The chat view model's flag is passed in, so the server's
    // two-factor status lands where the two-factor section reads it.
    LaunchedEffect(viewModel) { viewModel.load(chat.twoFactorEnabled) }
    LocaleLayoutDirection(localeManager)
    Column(modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        Text(localeManager.t("mobile.settings.title"))
        error?.let { Text(it, color = LocalAppTheme.current.colors.danger) }

        Text(localeManager.t("settings.language.title"))
        for (language in SupportedLanguagesKt.getSUPPORTED_LANGUAGES()) {
            // Marks the app's current locale, which picks both the row's highlight and its
            // current/select text key.
            val current = language.code == localeManager.currentLocale
            val select = { onLanguageSelected(language.code) }
            Box(modifier = Modifier.clickable(onClick = select)) {
                SettingsRowContent(current, select, language.label, localeManager,
                    if (current) "settings.language.current" else "settings.language.select", current)
            }
        }

        Text(localeManager.t("settings.formality.title"))
        // The two segmented buttons (MergedComposeLambda kind 6), disabled while the view model is busy.
        Row { MergedComposeLambda(viewModel, oj1.u(state.formality, currentComposer), oj1.u(busy, currentComposer), localeManager).b(SegmentedRow, currentComposer, 0) }

        Text(localeManager.t("profile.instructions.title"))
        for (instruction in state.personalInstructions) Text("• $instruction")
        var instruction by remember { mutableStateOf("") }
        OutlinedTextField(value = instruction, onValueChange = { instruction = it })
        // A blank entry only clears the field. Otherwise the entry is trimmed and appended, and
        // the whole list is saved in one call: ["a"] plus " b " saves ["a", "b"]. The field
        // empties at once, and the shown list changes only when the save succeeds.
        Button(onClick = {
            if (instruction.isNotBlank()) viewModel.savePersonalInstructions(state.personalInstructions + instruction.trim())
            instruction = ""
        }, enabled = !busy) { settingsButtonContent(localeManager, 26)(null) }

        Text(localeManager.t("settings.voice.title"))
        // Keyed on the loaded value, so whenever the server's voice instructions change they
        // replace any local edits.
        var voiceInstructions by remember(state.voiceInstructions) { mutableStateOf(state.voiceInstructions) }
        Text(localeManager.t("settings.voice.instructions"))
        OutlinedTextField(value = voiceInstructions, onValueChange = { voiceInstructions = it })
        // Sent as kind 6 through the chat view model, so its progress is not in this screen's busy
        // flag, even though that flag disables the button.
        Button(onClick = { chat.launchAction(voiceInstructions, 6) }, enabled = !busy) { settingsButtonContent(localeManager, 25)(null) }
        OutlinedButton(onClick = onOpenVoicePicker) { Text(localeManager.t("settings.voice.choose")) }

        Text(localeManager.t("settings.twoFactor.title"))
        // Held as an object so the same state can go to ScreenSectionRenderer below. code reads
        // and writes through it.
        val codeState = remember { mutableStateOf("") }
        var code by codeState
        val secret = state.twoFactorSecret
        // ChatActionJob's two-factor states: on (twoFactorEnabled, from the backup codes until turned off), the request
        // running, a wrong code's text, the backup codes, and the setup step (1 while the secret is shown).
        val on by chat.twoFactorEnabled.collectAsState()
        val checking by chat.twoFactorBusy.collectAsState()
        val codeError by chat.twoFactorError.collectAsState()
        val backupCodes by chat.backupCodes.collectAsState()
        val step by chat.setupStep.collectAsState()
        codeError?.let { Text(it, color = LocalAppTheme.current.colors.danger) }
        when {
            // An enabled account takes this branch even while a setup step or secret is still set.
            on -> {
                Text(localeManager.t("settings.twoFactor.enabled"))
                for (backup in backupCodes.orEmpty()) Text(backup)
                ScreenSectionRenderer(codeState as yb2, localeManager, 20).c(currentComposer, 0)
                // Sends the trimmed code as kind 0 and empties the field before the job answers.
                // twoFactorBusy disables the button meanwhile.
                Button(onClick = { chat.launchAction(code.trim(), 0); code = "" }, enabled = !checking) { settingsButtonContent(localeManager, 20)(null) }
            }
            // Needs both the step and the secret. After the setup button sets step 1, the secret
            // arrives later. Until it arrives, or if fetching it failed, the setup button stays
            // shown.
            step == 1 && secret != null -> {
                Text(localeManager.t("settings.twoFactor.secret", mapOf("secret" to secret)))
                OutlinedTextField(value = code, onValueChange = { code = it })
                // Any kind past 8 is the backup codes for the code.
                Button(onClick = { chat.launchAction(code.trim(), 9); code = "" }, enabled = !checking) { Text(localeManager.t("settings.twoFactor.verify")) }
            }
            else -> Button(onClick = { chat.setupStep.value = 1; viewModel.startTwoFactorSetup() }) { Text(localeManager.t("settings.twoFactor.setup")) }
        }

        // The reminders switch (MultiStepLambda kind 6): the setting, the schedule, and a snackbar when it goes off.
        val reminders by viewModel.settingsStore.remindersEnabled.collectAsState()
        val snackbar = remember { te3() }
        // Cancelled when this screen leaves composition. It is the scope the switch's handler
        // receives.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        Row {
            Text(localeManager.t("settings.reminders.title"))
            // The switch follows the store's flow, not local state, so it moves only once the
            // handler updates the stored flag.
            Switch(checked = reminders, onCheckedChange = { MultiStepLambda(viewModel.settingsStore, context, scope, snackbar, localeManager, 6).f(it) })
        }
        SnackbarHost(snackbar)

        // Disabled while a change is saving. onWithdrawn runs only after the view model has
        // cleared the session.
        OutlinedButton(onClick = { viewModel.withdraw(onWithdrawn) }, enabled = !busy) { settingsButtonContent(localeManager, 18)(null) }
        // Sign-out (SettingsButtonContent 16): the session ends, the saved credentials stay.
        if (onSignOut != null) TextButton(onClick = onSignOut) { settingsButtonContent(localeManager, 16)(null) }
    }
}

/** Runs ChatActionJob's [kind] with [argument] in the chat view model's scope. */
private fun ChatViewModel.launchAction(argument: String, kind: Byte) {
    // Runs in the chat view model's scope, so leaving the settings screen does not cancel it.
    viewModelScope.launch { ChatActionJob(this@launchAction, argument, kind).invoke() }
}

/**
 * The "voicepicker" route: the voices offered, each with its gender and tone, and a persona button
 * per voice (the chosen voice and persona are marked); picking one saves both.
 */
@Composable
fun VoicePickerRoute(viewModel: VoiceViewModel, localeManager: LocaleManager) {
    val state by viewModel.state.collectAsState()
    // Voices are requested once per view model, not on every recomposition.
    LaunchedEffect(viewModel) { viewModel.loadVoices() }
    Column(modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        settingsButtonContent(localeManager, 27)(null)
        state.error?.let { Text(it, color = LocalAppTheme.current.colors.danger) }
        for (voice in state.voices) VoiceRow(voice, state, viewModel, localeManager)
    }
}

@Composable
private fun VoiceRow(voice: VoiceInfo, state: VoicePickerState, viewModel: VoiceViewModel, localeManager: LocaleManager) {
    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        // Upper-cases the first letter and marks the selected voice: a selected voice named
        // "river" shows "River ✓".
        Text(voice.name.replaceFirstChar { it.uppercase() } + if (voice.name == state.selectedVoice) " ✓" else "")
        // Only the exact string "female" picks label 28. Any other value, including other casing,
        // picks 29.
        settingsButtonContent(localeManager, (if (voice.gender == "female") 28 else 29).toByte())(null)
        Text(voice.tone + " · " + voice.description)
        Row {
            for (persona in listOf("warm", "calm")) {
                // A persona counts as chosen only on the selected voice, so the same persona on
                // another voice is not marked.
                val chosen = voice.name == state.selectedVoice && persona == state.selectedPersona
                val label = LocalizedLabel(localeManager, persona)
                val onClick = { viewModel.select(voice.name, persona) }
                // The chosen pair is a filled button that stays enabled. The others are outlined
                // and disabled while state.savingPersona is non-null.
                if (chosen) Button(onClick = onClick) { label.invoke(currentComposer, 0) }
                else OutlinedButton(onClick = onClick, enabled = state.savingPersona == null) { label.invoke(currentComposer, 0) }
            }
        }
    }
}

/**
 * A formality button's click (MergedComposeLambda kind 6): saves the option (the view model marks itself busy
 * meanwhile). SyncPsychometricsCoroutine's WorkManager kind (8) builds the same class with other captures and never runs it.
 */
class tp(private val option: Any?, private val viewModel: Any?, @Suppress("unused") private val selected: Any?,
         @Suppress("unused") private val busy: Any?, @Suppress("unused") private val kind: Byte) : v71 {
    /**
     * Only option and viewModel are used. The casts need a SettingsViewModel and a String, and any
     * other capture throws ClassCastException.
     */
    override fun p(): Any? {
        (viewModel as SettingsViewModel).setFormality(option as String)
        return kotlin.Unit
    }
}
