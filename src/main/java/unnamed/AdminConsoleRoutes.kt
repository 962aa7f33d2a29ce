/*
 * Draws the admin users and invitations tabs from AdminViewModel's flows. Each route collects its
 * tab state, starts a refresh once per view model and shows one-off messages through
 * AdminMessages. It then renders one card per item, with callbacks back into the view model. The
 * sort choice and card expansion live in remembered state local to the route.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The admin console's "admin_users" and "admin_invitations" routes.

/**
 * The users: sorted by name or by last sign-in, each with its tier chips, a password reset (the new password
 * is shown once, until dismissed) and a lock switch; the server's answer is the tab's snackbar.
 */
@Composable
fun AdminUsersRoute(viewModel: AdminViewModel) {
    val users = viewModel.usersFlow.collectAsState()
    val state by users
    // Remembered, so the chosen sort survives recomposition; it starts at last sign-in.
    val sort = remember { mutableStateOf(UserSortKey.LAST_LOGIN) }
    // Keyed on the view model, so the refresh runs once on entry and again only if a different
    // view model arrives.
    LaunchedEffect(viewModel) { viewModel.refreshUsers() }
    Column(modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        AdminMessages(2, users, state.message, viewModel)
        // The sort chips (AdminSectionContent 2), the spinner with its status line (3) and the status line (default).
        AdminSectionContent(sort as yb2, 2).b(ColumnScopeInstance, currentComposer, 0)
        if (state.isLoading) AdminSectionContent(users as yb2, 3).b(RowScopeInstance, currentComposer, 0)
        state.password?.let { password ->
            Text("New password for ${state.resetEmail}: $password")
            // Writing a null password into usersState ends the one-time display; the next
            // collected state drops this block.
            TextButton(onClick = { viewModel.usersState.value = viewModel.usersState.value.copy(password = null) }) { Text("Done") }
        }
        // The guard keeps AdminSectionContent's default branch, which needs a non-null error text,
        // from running without one.
        if (state.error != null) AdminSectionContent(users as yb2, 4).b(ColumnScopeInstance, currentComposer, 0)
        // Each user's card: a tap expands it to the tier chips (a change is ActionDispatcher kind 1), the reset and the lock.
        val expanded = remember { HashMap<String, yb2>() }
        for (user in state.users.sortedBy(sort.value as UserSortKey)) {
            // key ties each card's composition to its user id, so a new sort moves cards rather
            // than swapping their state.
            key(user.id) {
                // The badge colour comes from roleColor: only the exact role "admin" gets the
                // primary colour, while null or any other role is grey.
                AdminUserCard(expanded.getOrPut(user.id) { yb2(false) }, user, roleColor(user.role), ActionDispatcher(viewModel, user, 1),
                    ComposeLambda { AdminUserAction(viewModel, user, 0).invoke() },
                    ComposeLambda { AdminUserAction(viewModel, user, 1).invoke() }).invoke(currentComposer, 0)
            }
        }
    }
}

/** A role badge's colour: the primary colour for an admin, grey otherwise. */
private fun roleColor(role: String?) = (if (role == "admin") Color(0xFF6750A4) else Color(0xFF757575)).packed

/** The invitations: invite addresses (separated by commas, spaces or lines), and resend or delete each invitation. */
@Composable
fun AdminInvitationsRoute(viewModel: AdminViewModel) {
    val invitations = viewModel.invitationsFlow.collectAsState()
    val state by invitations
    // Holds the invitations field's text across recompositions, starting empty.
    val emails = remember { yb2("") }
    LaunchedEffect(viewModel) { viewModel.refreshInvitations() }
    Column(modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        AdminMessages(1, invitations, state.message, viewModel)
        // The "SEND INVITATIONS" field and its Send button (ComposableBlockWrapper case 0).
        ComposableBlockWrapper(viewModel, emails, 0).b(ColumnScopeInstance, currentComposer, 0)
        AdminSectionContent(invitations as yb2, 0).b(ColumnScopeInstance, currentComposer, 0)
        state.error?.let { Text(it) }
        // Each invitation's card: Resend while it is pending, Delete always; the badge's colour tells the status.
        for (invitation in state.invitations) {
            // The boolean picks the action: false from the Resend callback, true from Delete. The
            // badge colour matches the status exactly, so "Pending" or any unlisted status is
            // grey.
            InvitationCardContent(invitation, ComposeLambda { viewModel.invitationAction(invitation.id, false) },
                ComposeLambda { viewModel.invitationAction(invitation.id, true) }, statusColor(invitation.status)).invoke(currentComposer, 0)
        }
    }
}

/** An invitation status badge's colour: amber while pending, green once used, grey otherwise. */
private fun statusColor(status: String) = when (status) {
    "pending" -> Color(0xFFB26A00)
    "accepted", "used" -> Color(0xFF2E7D32)
    else -> Color(0xFF757575)
}.packed

/** A tab's one-off message as a snackbar (SuspendLambdaFetchSession shows it, then clears it in the view model). */
@Composable
fun AdminMessages(tab: Int, state: State<*>, message: String?, viewModel: AdminViewModel) {
    val host = remember { te3() }
    // Restarts whenever message changes, including when it becomes null. tab is 0 for the
    // dashboard, 1 for invitations and 2 for users.
    LaunchedEffect(message) { SuspendLambdaFetchSession(tab.toByte(), state, host, viewModel).invokeSuspend() }
    SnackbarHost(host)
}
