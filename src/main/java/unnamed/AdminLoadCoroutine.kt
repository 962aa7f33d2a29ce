package unnamed

import android.util.Log

/**
 * Coroutine bodies that AdminViewModel launches for its admin actions and loaders.
 */
internal suspend fun AdminViewModel.clearErrors() {
    // Only actionMessage changes here; isLoading and error keep their values, so this action never
    // shows a loading state.
    repository.fetchTrending()
        .onSuccess { response ->
            statsState.value = statsState.value.copy(
                actionMessage = response.message
            )

            // Stats are refreshed only after success, so a failed call leaves the shown stats as
            // they were.
            refreshStats()
        }
        .onFailure { error ->
            statsState.value = statsState.value.copy(
                actionMessage = "Failed: ${error.message}"
            )
        }
}

internal suspend fun AdminViewModel.exportResearchDump() {
    repository.fetchRawResults()
        .onSuccess {
            // The fetched result is discarded; success only sets the confirmation message.
            statsState.value = statsState.value.copy(
                actionMessage = "Research dump exported"
            )
        }
        .onFailure { error ->
            statsState.value = statsState.value.copy(
                actionMessage = "Export failed: ${error.message}"
            )
        }
}

internal suspend fun AdminViewModel.downloadCorpusInventory() {
    repository.fetchCleanQuestions()
        .onSuccess {
            statsState.value = statsState.value.copy(
                actionMessage = "Corpus inventory downloaded"
            )
        }
        .onFailure { error ->
            statsState.value = statsState.value.copy(
                actionMessage = "Inventory failed: ${error.message}"
            )
        }
}

internal suspend fun AdminViewModel.loadSystemHealth() {
    // Clearing error before the fetch keeps an earlier failure from showing during a reload.
    statsState.value = statsState.value.copy(isLoading = true, error = null)
    repository.fetchInvitations()
        .onSuccess { data ->
            statsState.value = statsState.value.copy(
                isLoading = false,
                auditStats = data
            )
        }
        .onFailure { error ->
            Log.w("Alchemy.Admin", "Failed to load system health", error)
            // The fallback text covers exceptions with a null message; the earlier auditStats are
            // kept.
            statsState.value = statsState.value.copy(
                isLoading = false,
                error = error.message ?: "Failed to load system health"
            )
        }
}

internal suspend fun AdminViewModel.loadInvitations() {
    invitationsState.value = invitationsState.value.copy(isLoading = true, error = null)
    repository.fetchTiers()
        .onSuccess { data ->
            invitationsState.value = invitationsState.value.copy(
                isLoading = false,
                invitations = data
            )
        }
        .onFailure { error ->
            Log.w("Alchemy.Admin", "Failed to load invitations", error)
            invitationsState.value = invitationsState.value.copy(
                isLoading = false,
                error = error.message ?: "Failed to load invitations"
            )
        }
}

internal suspend fun AdminViewModel.loadSecurityReport() {
    securityReportState.value = securityReportState.value.copy(isLoading = true, error = null)
    // The window is fixed at 7 days; callers cannot pass another value.
    repository.fetchTier(days = 7)
        .onSuccess { report ->
            securityReportState.value = SecurityReportState(
                isLoading = false,
                report = report
            )
        }
        .onFailure { error ->
            Log.w("Alchemy.Admin", "Failed to load security report", error)
            securityReportState.value = securityReportState.value.copy(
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
            usersState.value = usersState.value.copy(
                isLoading = false,
                error = error.message ?: "Failed to load users"
            )
        }
}
