package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ServerHarness
import server.withServer
import kotlinx.coroutines.launch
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
        ui.waitUntil { vm.onlineCountFlow.value.message == "Cleared 0 errors" }
        ui.tap("Export research dump")
        ui.waitUntil { vm.onlineCountFlow.value.message == "Research dump exported" }
        ui.tap("Download corpus inventory")
        ui.waitUntil { vm.onlineCountFlow.value.message == "Corpus inventory downloaded" }

        // Another user comes online; the count follows at the next 10-second refresh.
        val before = vm.onlineCountFlow.value.onlineCount
        val token = s.token
        s.signUp("cy@test.local")
        s.token = token
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        ui.waitUntil { ui.shows("${before + 1} online") }
    }

    @Test
    fun anAdminResetsAPasswordChangesATierAndLocksAUser() = withServer { s ->
        s.register("ann@test.local")
        s.login(ServerHarness.ADMIN, ServerHarness.ADMIN_PASSWORD)
        val vm = AdminViewModel(AdminApiClient(s.api))
        val ui = ScreenProbe { }
        vm.refreshUsers()
        ui.waitUntil { vm.connectionsFlow.value.users.any { it.email == "ann@test.local" } }
        val ann = vm.connectionsFlow.value.users.single { it.email == "ann@test.local" }

        AdminUserAction(vm, ann, 0).invoke()
        ui.waitUntil { vm.connectionsFlow.value.password != null }
        assertEquals(ann.username, vm.connectionsFlow.value.resetEmail)
        s.login("ann@test.local", vm.connectionsFlow.value.password!!)
        s.login(ServerHarness.ADMIN, ServerHarness.ADMIN_PASSWORD)

        ViewModelScopes.of(vm).launch { AccountActionJob(vm, ann.id, "paused", null, 1)(this) }
        ui.waitUntil { vm.connectionsFlow.value.users.single { it.id == ann.id }.accountTier == "paused" }
        AdminUserAction(vm, ann, 1).invoke()
        ui.waitUntil { vm.connectionsFlow.value.message == "${ann.username} locked" }
    }

    @Test
    fun anAdminInvitesResendsAndDeletes() = withServer { s ->
        s.login(ServerHarness.ADMIN, ServerHarness.ADMIN_PASSWORD)
        val vm = AdminViewModel(AdminApiClient(s.api))
        val ui = ScreenProbe { }
        vm.invite(listOf("bo@test.local", "not-an-address"))
        ui.waitUntil { vm.statsFlow.value.invitations.size == 1 }
        assertEquals("Created 1 invitations. Errors: not-an-address: invalid email", vm.statsFlow.value.message)
        val invite = vm.statsFlow.value.invitations.single()
        vm.invitationAction(invite.id, false)
        ui.waitUntil { vm.statsFlow.value.message == "Invitation resent to bo@test.local" }
        vm.invitationAction(invite.id, true)
        ui.waitUntil { vm.statsFlow.value.invitations.isEmpty() }
        assertEquals("Invitation for bo@test.local deleted", vm.statsFlow.value.message)
        vm.invitationAction(invite.id, false)
        ui.waitUntil { vm.statsFlow.value.message?.startsWith("Resend failed: ") == true }
        assertNotNull(vm.statsFlow.value.message)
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
