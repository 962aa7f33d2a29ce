package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// The admin console's refreshes and actions as AdminViewModel and its screens call them; the
// bodies are the loaders of AdminLoadCoroutine.kt and AdminActionSuspend.kt.

/** Dashboard refresh: system health, then the 7-day security report. */
internal suspend fun AdminViewModel.loadSecurityData() {
    loadSystemHealth()
    loadSecurityReport()
}

/** Users tab refresh. */
internal suspend fun AdminViewModel.refreshUserSecuritySilent() = loadUsers()

/** The users again after a tier change (the tier shows on each user's card), silently: the status line stays. */
internal suspend fun AdminViewModel.refreshSessionsSilent() {
    repository.fetchAccounts().onSuccess { connectionsState.value = connectionsState.value.copy(users = it) }
}

/** Invitations tab refresh. */
fun AdminViewModel.refreshInvitations() {
    viewModelScope().launch { loadInvitations() }
}

/** Sends one invitation per address, then reloads the list; the result is the tab's message. */
fun AdminViewModel.invite(emails: List<String>) {
    viewModelScope().launch {
        repository.createInvitations(ArrayList(emails)).onSuccess { response ->
            statsState.value = statsState.value.copy(message = "Created " + response.createdCount + " invitations" +
                if (response.errors.isEmpty()) "" else ". Errors: " + response.errors.joinToString())
            refreshInvitations()
        }.onFailure { statsState.value = statsState.value.copy(message = "Failed: ${it.message}") }
    }
}

/** Resend (isDelete false) or delete (true) an invitation; a delete then reloads the invitations. */
fun AdminViewModel.invitationAction(id: Int, isDelete: Boolean) {
    viewModelScope().launch {
        performAction(id, isDelete)
        if (isDelete) refreshInvitations()
    }
}

private fun AdminViewModel.viewModelScope() = ViewModelScopes.of(this)

/** The dashboard's and the invitations tab's states as SuspendLambdaFetchSession names them. */
internal val AdminViewModel.chatState get() = onlineCountState
internal val AdminViewModel.invitationState get() = statsState

/**
 * Locks or unlocks a user (AdminUserAction's job kind 5): the server's answer is the users tab's
 * message, and the users are reloaded after a success.
 */
internal class CoroutineJob(
    private val viewModel: AdminViewModel,
    private val userId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.connectionsState
        viewModel.repository.toggleUserLock(userId).onSuccess { response ->
            state.value = state.value.copy(message = response.message)
            viewModel.refreshUserSecuritySilent()
        }.onFailure { state.value = state.value.copy(error = "Lock toggle failed: ${it.message}") }
    }
}

/** The dashboard's buttons (AdminDashboardScreen, AdminCardContent): 0 research dump, 1 corpus inventory, 2 clear errors, 3 retry. */
class AdminViewModelAction(private val viewModel: AdminViewModel, private val kind: Byte) : v71 {
    override fun p(): Any {
        viewModel.viewModelScope().launch {
            when (kind.toInt()) {
                0 -> viewModel.exportResearchDump()
                1 -> viewModel.downloadCorpusInventory()
                2 -> viewModel.clearErrors()
                else -> viewModel.loadSecurityData()
            }
        }
        return kotlin.Unit
    }
}
