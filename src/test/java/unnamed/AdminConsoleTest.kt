package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ServerHarness
import server.withServer
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The admin console (J28 dashboard, J29 users, J30 invitations) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdminConsoleTest {
    @Test
    fun dashboardShowsHealthOnlineUsersSecurityAndRunsTheTools() = withServer { s ->
        s.login(ServerHarness.ADMIN, ServerHarness.ADMIN_PASSWORD)
        val vm = AdminViewModel(AdminApiClient(s.api))
        val ui = ScreenProbe { AdminDashboardRoute(vm) }
        ui.waitUntil { ui.shows("Build information") && ui.shows("Extraction attempts") && vm.onlineCountFlow.value.onlineCount > 0 }
        assertTrue(ui.texts().toString(), ui.shows("${vm.onlineCountFlow.value.onlineCount} online") && ui.shows("Version"))

        ui.tap("Clear errors")
        ui.waitUntil { ui.shows("Cleared 0 errors") }
        ui.tap("Export research dump")
        ui.waitUntil { ui.shows("Research dump exported") }
        ui.tap("Download corpus inventory")
        ui.waitUntil { ui.shows("Corpus inventory downloaded") }

        // Another user comes online; the count follows at the next 10-second refresh.
        val before = vm.onlineCountFlow.value.onlineCount
        val token = s.token
        s.signUp("cy@test.local")
        s.token = token
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        ui.waitUntil { ui.shows("${before + 1} online") }
        // By then the snackbar's 4 s are over: the message is gone from the screen and from the state.
        assertFalse(ui.shows("Corpus inventory downloaded") || vm.onlineCountFlow.value.message != null)
    }

    @Test
    fun anAdminSortsUsersResetsAPasswordChangesATierAndLocksAUser() = withServer { s ->
        s.register("ann@test.local")
        s.register("bo@test.local")
        s.login("bo@test.local")
        s.login(ServerHarness.ADMIN, ServerHarness.ADMIN_PASSWORD)
        val vm = AdminViewModel(AdminApiClient(s.api))
        val ui = ScreenProbe { AdminUsersRoute(vm) }
        val emails = { ui.texts().filter { it.endsWith("@test.local") }.map { it.substringAfter(" · ") } }
        ui.waitUntil { emails().size == 3 }
        assertEquals(listOf(ServerHarness.ADMIN, "ann@test.local", "bo@test.local"), emails())
        ui.tap("By last login")   // ann has never signed in
        assertEquals(listOf(ServerHarness.ADMIN, "bo@test.local", "ann@test.local"), emails())

        ui.tap("By name")
        // ann's row is the second: its reset, tier chip and lock switch are the second of their kind.
        val onAnnsRow = { label: String -> ui.tap(ui.views().filterIsInstance<android.widget.TextView>().filter { it.text == label }[1]) }
        onAnnsRow("Reset password")
        ui.waitUntil { vm.connectionsFlow.value.password != null }
        val password = vm.connectionsFlow.value.password!!
        assertTrue(ui.shows(password))
        s.login("ann@test.local", password)
        s.login(ServerHarness.ADMIN, ServerHarness.ADMIN_PASSWORD)
        ui.tap("Done")
        assertFalse(ui.shows(password))

        onAnnsRow("paid")
        ui.waitUntil { s.call { getAdminUsers() }.single { it.email == "ann@test.local" }.accountTier == "paid" }
        // The server's answer is the tab's status line.
        ui.waitUntil { vm.connectionsFlow.value.error?.endsWith(" is now on paid") == true && ui.shows(vm.connectionsFlow.value.error!!) }
        onAnnsRow("Lock or unlock")
        ui.waitUntil { ui.shows("ann@test.local locked") }
    }

    @Test
    fun anAdminInvitesResendsAndDeletes() = withServer { s ->
        s.login(ServerHarness.ADMIN, ServerHarness.ADMIN_PASSWORD)
        val vm = AdminViewModel(AdminApiClient(s.api))
        val ui = ScreenProbe { AdminInvitationsRoute(vm) }
        ui.type(0, "bo@test.local, not-an-address")
        ui.tap("Send invitations")
        ui.waitUntil { ui.shows("bo@test.local · ") }
        assertTrue(ui.shows("Created 1 invitations. Errors: not-an-address: invalid email"))
        ui.tap("Resend")
        ui.waitUntil { ui.shows("Invitation resent to bo@test.local") }
        val id = vm.statsFlow.value.invitations.single().id
        ui.tap("Delete")
        ui.waitUntil { ui.shows("Invitation for bo@test.local deleted") }
        assertFalse(ui.shows("bo@test.local · "))
        // A resend of the deleted invitation fails, and the message says which action failed.
        vm.invitationAction(id, false)
        ui.waitUntil { ui.shows("Resend failed: ") }
    }

    @Test
    fun aFailedHealthLoadShowsTheErrorAndRetries() = withServer { s ->
        s.signUp("ann@test.local")
        val vm = AdminViewModel(AdminApiClient(s.api))
        val ui = ScreenProbe { AdminDashboardRoute(vm) }
        ui.waitUntil { ui.shows("Retry") }
        assertTrue(ui.texts().toString(), ui.shows("HTTP 403"))
        s.login(ServerHarness.ADMIN, ServerHarness.ADMIN_PASSWORD)
        ui.tap("Retry")
        ui.waitUntil { ui.shows("Build information") }
    }
}
