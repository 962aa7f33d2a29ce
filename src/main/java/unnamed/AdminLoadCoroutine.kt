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
            onlineCountState.value = onlineCountState.value.copy(
                message = response.message
            )

            // Stats are refreshed only after success, so a failed call leaves the shown stats as
            // they were.
            refreshStats()
        }
        .onFailure { error ->
            onlineCountState.value = onlineCountState.value.copy(
                message = "Failed: ${error.message}"
            )
        }
}

internal suspend fun AdminViewModel.exportResearchDump() {
    repository.fetchSettings()
        .onSuccess {
            // The fetched result is discarded; success only sets the confirmation message.
            onlineCountState.value = onlineCountState.value.copy(
                message = "Research dump exported"
            )
        }
        .onFailure { error ->
            onlineCountState.value = onlineCountState.value.copy(
                message = "Export failed: ${error.message}"
            )
        }
}

internal suspend fun AdminViewModel.downloadCorpusInventory() {
    repository.fetchCorpusInventory()
        .onSuccess {
            onlineCountState.value = onlineCountState.value.copy(
                message = "Corpus inventory downloaded"
            )
        }
        .onFailure { error ->
            onlineCountState.value = onlineCountState.value.copy(
                message = "Inventory failed: ${error.message}"
            )
        }
}

internal suspend fun AdminViewModel.loadSystemHealth() {
    // Clearing error before the fetch keeps an earlier failure from showing during a reload.
    onlineCountState.value = onlineCountState.value.copy(isLoading = true, error = null)
    repository.fetchSystemHealth()
        .onSuccess { data ->
            onlineCountState.value = onlineCountState.value.copy(
                isLoading = false,
                health = data
            )
        }
        .onFailure { error ->
            Log.w("Alchemy.Admin", "Failed to load system health", error)
            // The fallback text covers exceptions with a null message; the earlier health are
            // kept.
            onlineCountState.value = onlineCountState.value.copy(
                isLoading = false,
                error = error.message ?: "Failed to load system health"
            )
        }
}

internal suspend fun AdminViewModel.loadInvitations() {
    statsState.value = statsState.value.copy(isLoading = true, error = null)
    repository.fetchInvitations()
        .onSuccess { data ->
            statsState.value = statsState.value.copy(
                isLoading = false,
                invitations = data
            )
        }
        .onFailure { error ->
            Log.w("Alchemy.Admin", "Failed to load invitations", error)
            statsState.value = statsState.value.copy(
                isLoading = false,
                error = error.message ?: "Failed to load invitations"
            )
        }
}

internal suspend fun AdminViewModel.loadSecurityReport() {
    usersState.value = usersState.value.copy(isLoading = true, error = null)
    // The window is fixed at 7 days; callers cannot pass another value.
    repository.fetchSecurityReport(7)
        .onSuccess { report ->
            usersState.value = SecurityReportState(
                isLoading = false,
                report = report
            )
        }
        .onFailure { error ->
            Log.w("Alchemy.Admin", "Failed to load security report", error)
            usersState.value = usersState.value.copy(
                isLoading = false,
                error = error.message ?: "Failed to load security report"
            )
        }
}

internal suspend fun AdminViewModel.loadUsers() {
    connectionsState.value = connectionsState.value.copy(isLoading = true, error = null)
    repository.fetchAccounts()
        .onSuccess { data ->
            connectionsState.value = connectionsState.value.copy(
                isLoading = false,
                users = data
            )
        }
        .onFailure { error ->
            Log.w("Alchemy.Admin", "Failed to load users", error)
            connectionsState.value = connectionsState.value.copy(
                isLoading = false,
                error = error.message ?: "Failed to load users"
            )
        }
}
