package unnamed

import ai.synelor.app.data.locale.LocaleManager
import android.app.Application
import android.view.View
import org.robolectric.RuntimeEnvironment
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import server.BackendServer
import server.ServerHarness
import server.withServer

/** The settings jobs (J22–J27) and the voice picker (J24), as a signed-in person uses them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsJobsTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    private fun settings(s: ServerHarness): SettingsViewModel {
        val remote = RemoteDataSource(s.api, SseEventParser(ii2(), JsonMapper()), NotificationProvider(context))
        return SettingsViewModel(ProfileRepository(s.api), remote, SettingsStore(context), LocaleManager(context, JsonMapper()), context)
    }

    private fun settingsScreen(vm: SettingsViewModel, withdrawn: () -> kotlin.Unit = {}) =
        ScreenProbe { SettingsRoute(vm, onOpenVoicePicker = {}, onWithdrawn = withdrawn) }

    @Test
    @Config(qualifiers = "ar")
    fun theDeviceLanguageAppliesFirstAndAnotherOfTheSeventeenCanBeChosen() = withServer { s ->
        s.signUp("ann@test.local")
        val vm = settings(s)
        assertEquals("ar", vm.localeManager.currentLocale)
        val ui = settingsScreen(vm)
        ui.idle()
        assertEquals(View.LAYOUT_DIRECTION_RTL, ui.root.rootView.layoutDirection)
        val languages = listOf("English (Canada)", "English (UK)", "English (US)", "Deutsch", "Español", "Français (Canada)",
            "Français (France)", "Italiano", "Português", "Русский", "中文", "日本語", "한국어", "हिन्दी", "العربية", "עברית", "فارسی")
        assertTrue(ui.texts().containsAll(languages))
        ui.tap("Deutsch")
        ui.waitUntil { s.call { getProfile() }.language == "de" }
        assertEquals("de", vm.localeManager.currentLocale)
        assertEquals(View.LAYOUT_DIRECTION_LTR, ui.root.rootView.layoutDirection)
        ui.tap("עברית")
        assertEquals(View.LAYOUT_DIRECTION_RTL, ui.root.rootView.layoutDirection)
    }

    @Test
    fun formalityAndPersonalAndVoiceInstructionsAreSaved() = withServer { s ->
        s.signUp("ann@test.local")
        val vm = settings(s)
        val ui = settingsScreen(vm)
        ui.waitUntil { ui.shows("Formal") }
        ui.tap("Formal")
        ui.waitUntil { s.call { getProfile() }.formality == "formal" }
        ui.fields()[0].setText("Keep answers short")
        ui.tap("Add instruction")
        ui.waitUntil { s.call { getProfile() }.personalInstructions == listOf("Keep answers short") }
        ui.fields()[1].setText("Speak slowly")
        ui.tap("Save")
        ui.waitUntil { s.call { getProfile() }.voiceInstructions == "Speak slowly" }
        assertTrue(ui.shows("• Keep answers short"))
        // Opened again, Settings reads them back (SuspendStateMachine's kinds 17-19).
        val again = settings(s)
        val reopened = settingsScreen(again)
        reopened.waitUntil { reopened.shows("• Keep answers short") && reopened.fields()[1].text.toString() == "Speak slowly" }
        assertEquals("formal", again.state.value.formality)
    }

    @Test
    fun aVoiceAndPersonaArePicked() = withServer { s ->
        s.signUp("ann@test.local")
        val remote = RemoteDataSource(s.api, SseEventParser(ii2(), JsonMapper()), NotificationProvider(context))
        val store = VoicePreferences(context)
        val vm = VoiceViewModel(remote, store)
        val locale = LocaleManager(context, JsonMapper())
        val ui = ScreenProbe { VoicePickerRoute(vm, locale) }
        ui.waitUntil { vm.state.value.voices.isNotEmpty() && ui.shows("Calm") }
        assertTrue(ui.shows("Choose the voice that reads replies aloud"))
        val last = vm.state.value.voices.last().name
        ui.tap("Calm")
        ui.waitUntil { store.persona.value == "calm" }
        val profile = s.call { getProfile() }
        assertEquals(last to "calm", profile.voicePreference to profile.voicePersona)
        assertTrue(ui.shows(last.replaceFirstChar { it.uppercase() } + " ✓"))
    }

    @Test
    fun twoFactorIsSetUpWithBackupCodesAndDisabledWithOne() = withServer { s ->
        s.signUp("ann@test.local")
        val vm = settings(s)
        val ui = settingsScreen(vm)
        ui.waitUntil { ui.shows("Set up two-factor authentication") }
        ui.tap("Set up two-factor authentication")
        ui.waitUntil { vm.state.value.twoFactorSecret != null }
        ui.fields().last().setText(BackendServer.totp(vm.state.value.twoFactorSecret, System.currentTimeMillis() / 1000))
        ui.tap("Verify")
        ui.waitUntil { vm.state.value.backupCodes.size == 10 }
        val backup = vm.state.value.backupCodes.first()
        assertTrue(ui.shows(backup) && s.call { getTwoFactorStatus() }.enabled)

        ui.fields().last().setText("000000")
        ui.tap("Disable two-factor authentication")
        ui.waitUntil { ui.shows("That code is not valid.") }
        ui.fields().last().setText(backup)
        ui.tap("Disable two-factor authentication")
        ui.waitUntil { !vm.state.value.twoFactorEnabled }
        assertFalse(s.call { getTwoFactorStatus() }.enabled)
    }

    @Test
    fun withdrawingDeletesTheProfile() = withServer { s ->
        s.signUp("ann@test.local")
        val vm = settings(s)
        var withdrawn = false
        val ui = settingsScreen(vm) { withdrawn = true }
        vm.deleteProfileFile("nothing.txt")
        ui.waitUntil { vm.errorState.value != null }
        assertTrue(vm.errorState.value!!.contains("404"))
        ui.tap("Withdraw and delete my profile")
        ui.waitUntil { withdrawn }
        assertEquals(401, runCatching { s.login("ann@test.local") }.exceptionOrNull().let { (it as HttpException).code() })
    }

    @Test
    fun remindersOnScheduleThemAndOffCancelsThem() = withServer { s ->
        s.signUp("ann@test.local")
        val vm = settings(s)
        val ui = settingsScreen(vm)
        val work = WorkManager.getInstance(context)
        ui.tap("☐")
        assertTrue(work.isScheduled(ReminderScheduler.WORK_NAME) && SettingsStore(context).remindersEnabled.value)
        ui.tap("☑")
        assertFalse(work.isScheduled(ReminderScheduler.WORK_NAME) || SettingsStore(context).remindersEnabled.value)
        ui.waitUntil { ui.shows("Notifications are off, so reminders can't be shown.") }
    }
}
