/*
 * Checks the application's start under Robolectric. Every listed type must resolve from the
 * container, singletons and factories must behave as declared, and a second start must throw. The
 * tests also run the reminders switch's handler on and off and check the scheduled work and posted
 * notifications. They also check that a base URL without a trailing slash is refused.
 */
package ai.synelor.app

import unnamed.MultiStepLambda
import unnamed.te3
import ai.synelor.app.data.locale.LocaleManager
import android.app.NotificationManager
import android.os.Looper
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import unnamed.*

/**
 * J1: the application starts its container (every definition resolvable), and a second start is refused; its
 * startup block follows the reminders setting (J27: off cancels the work and removes posted reminders).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    // Stopping the container after each test lets the next test's application start it again;
    // without this, that start would throw AlreadyStartedException.
    @After
    fun stop() = GlobalKoin.stop()

    @Test
    fun theApplicationStartsTheContainerOnce() {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalKoin.get()
        val types = listOf(JournalRepository::class.java, ProfileRepository::class.java, HttpClient::class.java,
            LocalStorage::class.java, JournalSyncer::class.java, AdminApiClient::class.java, RemoteDataSource::class.java,
            SettingsRepository::class.java, SettingsHolder::class.java, JsonMapper::class.java, ApiService::class.java,
            NotificationProvider::class.java, LocaleManager::class.java, AuthViewModel::class.java,
            ChatViewModel::class.java, PendingJournalViewModel::class.java, ProfileViewModel::class.java,
            AdminViewModel::class.java, ContactPickerViewModel::class.java, WalkModeViewModel::class.java,
            TranscriptViewModel::class.java, VoiceViewModel::class.java)
        for (type in types) assertNotNull(type.simpleName, koin.get(type))
        // JournalSyncer is one shared instance, while RetryCounter is built anew on each get.
        assertSame(koin.get(JournalSyncer::class.java), koin.get(JournalSyncer::class.java))
        assertNotSame(koin.get(RetryCounter::class.java), koin.get(RetryCounter::class.java))
        assertSame(app, koin.get(android.content.Context::class.java))

        val second = AlchemyApplication()
        // The container started by the test's application is still running, so a second
        // application's onCreate must throw.
        assertThrows(AlreadyStartedException::class.java) { second.onCreate() }
    }

    @Test
    fun theStartupBlockFollowsTheRemindersSetting() {
        val app = RuntimeEnvironment.getApplication()
        val store = GlobalKoin.get().get(SettingsStore::class.java)
        val work = WorkManager.getInstance(app)
        // The reminders switch's handler (MultiStepLambda kind 6), as Settings runs it.
        val switch = { on: Boolean ->
            MultiStepLambda(store, app, kotlinx.coroutines.MainScope(), te3(), GlobalKoin.get().get(LocaleManager::class.java), 6).f(on)
        }
        switch(true)
        // Idling the main looper runs what the handler launched on MainScope before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(work.isScheduled(ReminderScheduler.WORK_NAME))
        // Running the worker directly posts the reminder, and its title is then read from the
        // single active notification.
        runBlocking { ReminderWorker(app, WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptySet(), 0)).doWork() }
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        assertEquals("Your commitments", notifications.activeNotifications.single().notification.extras.getString("android.title"))
        // Turning reminders off must both cancel the scheduled work and remove the notification
        // already posted.
        switch(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(work.isScheduled(ReminderScheduler.WORK_NAME))
        assertEquals(0, notifications.activeNotifications.size)
    }

    @Test
    fun aBaseUrlWithoutItsTrailingSlashIsRefused() {
        System.setProperty("synelor.baseUrl", "http://127.0.0.1:9/api")
        try {
            val scope = GlobalKoin.get().scopeRegistry.rootScope
            // The URL ends in /api rather than /api/, so the factory that reads the property must
            // throw with the baseUrl message.
            val error = assertThrows(IllegalArgumentException::class.java) { DefinitionFactory(24.toByte()).combine(scope, null) }
            assertTrue(error.message, error.message!!.startsWith("baseUrl must end in /"))
        } finally {
            // Cleared in finally, so later tests in the same JVM do not see the bad URL.
            System.clearProperty("synelor.baseUrl")
        }
    }
}
