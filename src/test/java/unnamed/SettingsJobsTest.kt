/*
 * Drives the settings screen against a server from withServer. SettingsViewModel and a
 * ChatViewModel are built by hand around the same repository and locale manager, and SettingsRoute
 * is hosted in a ScreenProbe. The tests cover the device language applying first, switching among
 * seventeen languages with the layout direction following, withdrawal ending the account, and the
 * reminders toggle scheduling and cancelling WorkManager work.
 */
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
import server.ServerHarness
import server.withServer

/** The settings jobs (J22, J26, J27), as a signed-in person uses them, against the backend stand-in (J23, J24 and J25 from the start: SettingsFromStartTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsJobsTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    private fun settings(s: ServerHarness): SettingsViewModel {
        // Each call builds a fresh view model, remote source and stores over the same application
        // context.
        val remote = RemoteDataSource(s.api, SseEventParser(ii2(), JsonMapper()), NotificationProvider(context))
        return SettingsViewModel(ProfileRepository(s.api), remote, SettingsStore(context), LocaleManager(context, JsonMapper()), context)
    }

    private fun settingsScreen(vm: SettingsViewModel, withdrawn: () -> kotlin.Unit = {}): ScreenProbe {
        // The chat view model reuses the settings view model's repository, session and locale
        // manager.
        val chat = ChatViewModel(vm.repository, vm.repository.session, vm.localeManager, VoicePreferences(context), RetryCounter(), Tracker(), context)
        return ScreenProbe { SettingsRoute(vm, chat, onOpenVoicePicker = {}, onWithdrawn = withdrawn) }
    }

    @Test
    @Config(qualifiers = "ar")
    fun theDeviceLanguageAppliesFirstAndAnotherOfTheSeventeenCanBeChosen() = withServer { s ->
        s.signUp("ann@test.local")
        val vm = settings(s)
        assertEquals("ar", vm.localeManager.currentLocale)
        val ui = settingsScreen(vm)
        ui.idle()
        assertEquals(View.LAYOUT_DIRECTION_RTL, ui.root.rootView.layoutDirection)
        // Each of the seventeen languages is named in its own script.
        val languages = listOf("English (Canada)", "English (UK)", "English (US)", "Deutsch", "Español", "Français (Canada)",
            "Français (France)", "Italiano", "Português", "Русский", "中文", "日本語", "한국어", "हिन्दी", "العربية", "עברית", "فارسی")
        assertTrue(ui.texts().containsAll(languages))
        ui.tap("Deutsch")
        // The choice is saved to the server profile as "de" asynchronously, so the test waits for
        // it.
        ui.waitUntil { s.call { getProfile() }.language == "de" }
        assertEquals("de", vm.localeManager.currentLocale)
        assertEquals(View.LAYOUT_DIRECTION_LTR, ui.root.rootView.layoutDirection)
        // Hebrew flips the layout back to right to left at once, with no server wait.
        ui.tap("עברית")
        assertEquals(View.LAYOUT_DIRECTION_RTL, ui.root.rootView.layoutDirection)
    }

    @Test
    fun withdrawingDeletesTheProfile() = withServer { s ->
        s.signUp("ann@test.local")
        val vm = settings(s)
        var withdrawn = false
        val ui = settingsScreen(vm) { withdrawn = true }
        ui.tap("Withdraw and delete my profile")
        ui.waitUntil { withdrawn }
        // After withdrawal, signing in must fail with HTTP 401. If no exception were thrown, the
        // cast would fail the test.
        assertEquals(401, runCatching { s.login("ann@test.local") }.exceptionOrNull().let { (it as HttpException).code() })
    }

    @Test
    fun remindersOnScheduleThemAndOffCancelsThem() = withServer { s ->
        s.signUp("ann@test.local")
        val vm = settings(s)
        val ui = settingsScreen(vm)
        val work = WorkManager.getInstance(context)
        // The box marks stand for the toggle: ☐ turns reminders on and ☑ turns them off. Each tap
        // must change both the WorkManager job and the stored setting together.
        ui.tap("☐")
        assertTrue(work.isScheduled(ReminderScheduler.WORK_NAME) && SettingsStore(context).remindersEnabled.value)
        ui.tap("☑")
        assertFalse(work.isScheduled(ReminderScheduler.WORK_NAME) || SettingsStore(context).remindersEnabled.value)
        ui.waitUntil { ui.shows("Notifications are off, so reminders can't be shown.") }
    }
}
