/*
 * Drives the admin routes directly: each is composed into a ScreenProbe over an AdminViewModel
 * whose AdminApiClient uses the harness's ApiService, so the screen calls the server with whatever
 * token the harness holds at that moment. Each test runs against a fresh server inside withServer.
 * The dashboard test covers loading, the tools, the 10-second online refresh and the snackbar's
 * timeout. The users test prepares chats that give distinct counts for each sort, the invitations
 * test creates, resends and deletes, and the last test shows a non-admin's 403 followed by a retry
 * after the admin signs in.
 */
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
        // Waits for the data and a nonzero online count before the label is compared.
        ui.waitUntil { ui.shows("Build information") && ui.shows("Extraction attempts") && vm.dashboardFlow.value.onlineCount > 0 }
        assertTrue(ui.texts().toString(), ui.shows("${vm.dashboardFlow.value.onlineCount} online") && ui.shows("Version"))

        ui.tap("Clear errors")
        // A fresh server has no errors to clear, hence 0.
        ui.waitUntil { ui.shows("Cleared 0 errors") }
        ui.tap("Export research dump")
        ui.waitUntil { ui.shows("Research dump exported") }
        ui.tap("Download corpus inventory")
        ui.waitUntil { ui.shows("Corpus inventory downloaded") }

        // Another user comes online; the count follows at the next 10-second refresh.
        val before = vm.dashboardFlow.value.onlineCount
        // signUp replaces the token, so the admin's token is kept and put back for the screen's
        // later calls.
        val token = s.token
        s.signUp("cy@test.local")
        s.token = token
        // Moves the main looper's clock on by 10 s so the periodic refresh runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        ui.waitUntil { ui.shows("${before + 1} online") }
        // By then the snackbar's 4 s are over: the message is gone from the screen and from the state.
        assertFalse(ui.shows("Corpus inventory downloaded") || vm.dashboardFlow.value.message != null)
    }

    @Test
    fun anAdminSortsUsersResetsAPasswordChangesATierAndLocksAUser() = withServer { s ->
        // ann: one chat of three messages; bo: two chats of one message each; then the admin signs in.
        s.signUp("ann@test.local")
        // Inner calls run first: Three creates the session, and Two and One reuse its id, giving
        // three messages in one chat.
        s.chat("One", s.chat("Two", s.chat("Three")))
        s.signUp("bo@test.local")
        s.chat("Four")
        s.chat("Five")
        // The admin signs in last, so the admin has the latest sign-in.
        s.login(ServerHarness.ADMIN, ServerHarness.ADMIN_PASSWORD)
        val vm = AdminViewModel(AdminApiClient(s.api))
        val ui = ScreenProbe { AdminUsersRoute(vm) }
        // Each card's text ends with the email after " · ".
        val emails = { ui.texts().filter { it.endsWith("@test.local") }.map { it.substringAfter(" · ") } }
        ui.waitUntil { emails().size == 3 }
        // The four sort chips, the last sign-in first.
        assertEquals(listOf(ServerHarness.ADMIN, "bo@test.local", "ann@test.local"), emails())
        ui.tap("○ Chats")
        // By chats: the second user has two, the first user one, and the admin none made here.
        assertEquals(listOf("bo@test.local", "ann@test.local", ServerHarness.ADMIN), emails())
        ui.tap("○ Turns")
        // By turns: the first user's three messages outrank the second user's two.
        assertEquals(listOf("ann@test.local", "bo@test.local", ServerHarness.ADMIN), emails())

        ui.tap("○ Username")
        // By username in ascending order, which puts the first user's card second.
        assertEquals(listOf(ServerHarness.ADMIN, "ann@test.local", "bo@test.local"), emails())
        // ann's card is the second; a tap expands it to its tier chips, reset and lock (the only ones shown).
        assertFalse(ui.shows("Account tier"))
        // Index 1 is the second card in the current username order.
        ui.tap(ui.views().filterIsInstance<android.widget.TextView>().filter { it.text.endsWith("@test.local") }[1])
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("Account tier", "free", "pro", "paid", "legacy")))
        assertTrue(ui.views().any { it.contentDescription == "Collapse" })
        // single: only the expanded card shows these labels, so each must match exactly one view.
        val onAnnsRow = { label: String -> ui.tap(ui.views().filterIsInstance<android.widget.TextView>().single { it.text == label }) }
        onAnnsRow("Reset password")
        ui.waitUntil { vm.usersFlow.value.password != null }
        val password = vm.usersFlow.value.password!!
        assertTrue(ui.texts().toString(), ui.shows("New password for ann@test.local: $password"))
        // Signing in with the new password proves the reset; the admin then signs back in so the
        // screen's calls stay authorised.
        s.login("ann@test.local", password)
        s.login(ServerHarness.ADMIN, ServerHarness.ADMIN_PASSWORD)
        ui.tap("Done")
        // Done dismisses the password, which then leaves the screen.
        assertFalse(ui.shows(password))

        onAnnsRow("paid")
        ui.waitUntil { s.call { getAdminUsers() }.single { it.email == "ann@test.local" }.accountTier == "paid" }
        // The server's answer is the tab's status line.
        ui.waitUntil { vm.usersFlow.value.error?.endsWith(" is now on paid") == true && ui.shows(vm.usersFlow.value.error!!) }
        onAnnsRow("Lock or unlock")
        ui.waitUntil { ui.shows("ann@test.local locked") }
    }

    @Test
    fun anAdminInvitesResendsAndDeletes() = withServer { s ->
        s.login(ServerHarness.ADMIN, ServerHarness.ADMIN_PASSWORD)
        val vm = AdminViewModel(AdminApiClient(s.api))
        val ui = ScreenProbe { AdminInvitationsRoute(vm) }
        // Addresses may be split by commas or spaces; the invalid entry is reported and the others
        // are created.
        ui.type(0, "bo@test.local, cy@test.local not-an-address")
        ui.tap("Send invitations")
        ui.waitUntil { ui.texts().containsAll(listOf("bo@test.local", "cy@test.local")) }
        assertTrue(ui.shows("Created 2 invitations. Errors: not-an-address: invalid email"))
        assertTrue(ui.texts().containsAll(listOf("EXISTING INVITATIONS (2)", "pending")))
        // The last card's Resend and Delete.
        val last = vm.invitationsFlow.value.invitations.last()
        ui.tap("Resend")
        ui.waitUntil { ui.shows("Invitation resent to ${last.email}") }
        ui.tap("Delete")
        ui.waitUntil { ui.shows("Invitation for ${last.email} deleted") }
        ui.waitUntil { last.email !in ui.texts() && "EXISTING INVITATIONS (1)" in ui.texts() }
        // A resend of the deleted invitation fails, and the message says which action failed.
        vm.invitationAction(last.id, false)
        // Only the prefix is matched, since the server's reason follows it.
        ui.waitUntil { ui.shows("Resend failed: ") }
    }

    @Test
    fun aFailedHealthLoadShowsTheErrorAndRetries() = withServer { s ->
        s.signUp("ann@test.local")
        val vm = AdminViewModel(AdminApiClient(s.api))
        val ui = ScreenProbe { AdminDashboardRoute(vm) }
        ui.waitUntil { ui.shows("Retry") }
        assertTrue(ui.texts().toString(), ui.shows("HTTP 403"))
        // With the admin's token now in the harness, the retry succeeds.
        s.login(ServerHarness.ADMIN, ServerHarness.ADMIN_PASSWORD)
        ui.tap("Retry")
        ui.waitUntil { ui.shows("Build information") }
    }
}
