/*
 * Suspend extensions on AdminViewModel that each call one repository method and fold its Result
 * into one of the view model's state holders: dashboardState, invitationsState, securityState or
 * usersState. The loaders set isLoading and clear error before the call, then reset isLoading on
 * both success and failure. The three action functions only write a message. Every write copies
 * the holder's current value, so fields not named in a copy keep what earlier calls left there.
 */
package unnamed

import android.util.Log

/**
 * Coroutine bodies that AdminViewModel launches for its admin actions and loaders.
 */
internal suspend fun AdminViewModel.clearErrors() {
    // Only message changes here; isLoading and error keep their values, so this action never
    // shows a loading state.
    repository.clearSystemErrors()
        .onSuccess { response ->
            dashboardState.value = dashboardState.value.copy(
                message = response.message
            )

            // The dashboard is refreshed only after success, so a failed call leaves the shown
            // stats as they were.
            refreshDashboard()
        }
        .onFailure { error ->
            dashboardState.value = dashboardState.value.copy(
                message = "Failed: ${error.message}"
            )
        }
}

/**
 * The export payload is ignored and only a fixed message is shown; unlike clearErrors, no
 * dashboard refresh follows a success.
 */
internal suspend fun AdminViewModel.exportResearchDump() {
    repository.exportResearchDump()
        .onSuccess {
            dashboardState.value = dashboardState.value.copy(
                message = "Research dump exported"
            )
        }
        .onFailure { error ->
            dashboardState.value = dashboardState.value.copy(
                message = "Export failed: ${error.message}"
            )
        }
}

/**
 * Like the export, this never touches isLoading or error, so the inventory fetch shows no loading
 * state and its outcome appears only as message text.
 */
internal suspend fun AdminViewModel.downloadCorpusInventory() {
    repository.fetchCorpusInventory()
        .onSuccess {
            dashboardState.value = dashboardState.value.copy(
                message = "Corpus inventory downloaded"
            )
        }
        .onFailure { error ->
            dashboardState.value = dashboardState.value.copy(
                message = "Inventory failed: ${error.message}"
            )
        }
}

internal suspend fun AdminViewModel.loadSystemHealth() {
    // Clearing error before the call hides a message left by an earlier failure while the retry
    // runs; health is left in place, so the old data stays visible during the load.
    dashboardState.value = dashboardState.value.copy(isLoading = true, error = null)
    repository.fetchSystemHealth()
        .onSuccess { data ->
            dashboardState.value = dashboardState.value.copy(
                isLoading = false,
                health = data
            )
        }
        .onFailure { error ->
            Log.w("Alchemy.Admin", "Failed to load system health", error)
            // The fallback text covers exceptions with a null message; the earlier health are
            // kept.
            dashboardState.value = dashboardState.value.copy(
                isLoading = false,
                error = error.message ?: "Failed to load system health"
            )
        }
}

internal suspend fun AdminViewModel.loadInvitations() {
    invitationsState.value = invitationsState.value.copy(isLoading = true, error = null)
    repository.fetchInvitations()
        .onSuccess { data ->
            invitationsState.value = invitationsState.value.copy(
                isLoading = false,
                invitations = data
            )
        }
        .onFailure { error ->
            Log.w("Alchemy.Admin", "Failed to load invitations", error)
            // On failure the invitations list already held is kept, so a failed reload shows the
            // error beside the older list rather than an empty one.
            invitationsState.value = invitationsState.value.copy(
                isLoading = false,
                error = error.message ?: "Failed to load invitations"
            )
        }
}

internal suspend fun AdminViewModel.loadSecurityReport() {
    securityState.value = securityState.value.copy(isLoading = true, error = null)
    // On success a new SecurityReportState is built instead of a copy, so every field not passed
    // here, error included, takes its constructor default rather than the current value.
    repository.fetchSecurityReport(7)
        .onSuccess { report ->
            securityState.value = SecurityReportState(
                isLoading = false,
                report = report
            )
        }
        .onFailure { error ->
            Log.w("Alchemy.Admin", "Failed to load security report", error)
            securityState.value = securityState.value.copy(
                isLoading = false,
                error = error.message ?: "Failed to load security report"
            )
        }
}

internal suspend fun AdminViewModel.loadUsers() {
    usersState.value = usersState.value.copy(isLoading = true, error = null)
    repository.fetchAccounts()
        .onSuccess { data ->
            usersState.value = usersState.value.copy(
                isLoading = false,
                users = data
            )
        }
        .onFailure { error ->
            Log.w("Alchemy.Admin", "Failed to load users", error)
            // As in the other loaders, the users list from the last success survives a failure;
            // only isLoading and error change.
            usersState.value = usersState.value.copy(
                isLoading = false,
                error = error.message ?: "Failed to load users"
            )
        }
}
