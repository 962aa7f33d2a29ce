/*
 * Base class for tests that start the app from MainActivity in a paused-looper Robolectric phone
 * window, against one test server per class. The server's addresses are set as system properties
 * before any test creates the application. The container is stopped after each test so the next
 * test's application can start it again. signedIn saves a server-issued session into the container
 * before the screens read it.
 */
package ai.synelor.app

import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import server.ServerHarness
import unnamed.GlobalKoin
import unnamed.NotificationProvider
import unnamed.ScreenProbe

/**
 * The tests that run the app from MainActivity, shown in a phone's window: the backend stand-in starts before
 * Robolectric creates the application (which builds the API client), so the settings point the container's services at it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
abstract class FromStart {
    companion object {
        /**
         * Shared by every test in the class; it is set in startServer and closed in stopServer.
         */
        lateinit var s: ServerHarness

        @JvmStatic @BeforeClass
        fun startServer() {
            s = ServerHarness()
            System.setProperty("synelor.baseUrl", s.server.baseUrl())
            System.setProperty("synelor.wsUrl", s.server.wsBaseUrl())
        }

        @JvmStatic @AfterClass
        fun stopServer() = s.close()
    }

    @After
    fun stopApp() = GlobalKoin.stop()

    /** The activity the last startApp started (its back press is the phone's back key). */
    lateinit var activity: MainActivity

    fun startApp(): ScreenProbe {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        return ScreenProbe(activity.window.decorView)
    }

    /** Signs [email] up on the server and saves the session as signing in does. */
    fun signedIn(email: String) {
        val auth = s.signUp(email)
        // The container exists before startApp because the application starts it, so a test may
        // sign in first and start the app afterwards.
        GlobalKoin.get().get(NotificationProvider::class.java).saveSession(auth.accessToken!!, email)
    }

    /** Signs [email] in, starts the app and opens its Settings tab. */
    fun settingsOf(email: String): ScreenProbe {
        signedIn(email)
        val ui = startApp()
        ui.waitUntil { "Settings" in ui.texts() }
        ui.tap("Settings")
        return ui
    }
}
