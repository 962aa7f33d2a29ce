/*
 * Adapts AdminViewModel's loaders to the names and call shapes its screens use, launching each in
 * the view model's scope. Refreshes either call suspend loaders directly or launch them. The
 * invite and lock actions go through SuspendStateMachine kinds 4 and 5, which read adminApi,
 * lockState and refreshLockState from here. The dashboard buttons share one class keyed by a byte.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// The admin console's refreshes and actions as AdminViewModel and its screens call them; the
// bodies are the loaders of AdminLoadCoroutine.kt and AdminActionSuspend.kt.

/** Dashboard refresh: system health, then the 7-day security report. */
internal suspend fun AdminViewModel.loadSecurityData() {
    // Runs in sequence: the security report is requested only after the health load has returned.
    loadSystemHealth()
    loadSecurityReport()
}

/** Users tab refresh. */
internal suspend fun AdminViewModel.refreshUserSecuritySilent() = loadUsers()

/** The users again after a tier change (the tier shows on each user's card), silently: the status line stays. */
internal suspend fun AdminViewModel.refreshSessionsSilent() {
    // On failure nothing is written, so the previous list stays on screen.
    repository.fetchAccounts().onSuccess { usersState.value = usersState.value.copy(users = it) }
}

/** Invitations tab refresh. */
fun AdminViewModel.refreshInvitations() {
    viewModelScope().launch { loadInvitations() }
}

/** Sends one invitation per address, then reloads the list; the result is the tab's message (SuspendStateMachine's kind 4). */
fun AdminViewModel.invite(emails: List<String>) {
    // The addresses are copied into a new ArrayList, so later changes to the caller's list do not
    // reach the request; createInvitations casts it back to strings.
    viewModelScope().launch(block = SuspendStateMachine(this, ArrayList(emails), null, 4) as suspend CoroutineScope.() -> kotlin.Unit)
}

/** Resend (isDelete false) or delete (true) an invitation; a delete then reloads the invitations. */
fun AdminViewModel.invitationAction(id: Int, isDelete: Boolean) {
    viewModelScope().launch {
        performAction(id, isDelete)
        // refreshInvitations launches its own coroutine, so the reload starts only after
        // performAction has returned; a resend leaves the list as it is.
        if (isDelete) refreshInvitations()
    }
}

private fun AdminViewModel.viewModelScope() = ViewModelScopes.of(this)

/** The dashboard's and the invitations tab's states as SuspendLambdaFetchSession names them. */
internal val AdminViewModel.chatState get() = dashboardState
internal val AdminViewModel.invitationState get() = invitationsState

/** The lock toggle as AdminUserAction names it: SuspendStateMachine's kind 5. */
internal class CoroutineJob(viewModel: AdminViewModel, userId: String, completion: Continuation<Any?>?, kind: Byte) :
    SuspendStateMachine(viewModel, userId, completion, kind)

/** The admin client, the lock state and the users' reload, as SuspendStateMachine's kinds 4 and 5 name them. */
internal val AdminViewModel.adminApi get() = repository
internal val AdminViewModel.lockState get() = usersState
internal fun AdminViewModel.refreshLockState() = refreshUsers()

/** createInvitations and toggleUserLock as the kinds call them (continuation-passing form). */
@Suppress("UNCHECKED_CAST")
internal fun AdminApiClient.createInvitations(emails: ArrayList<*>, continuation: Continuation<*>): Any? =
    resultCall(continuation) { createInvitations(emails as ArrayList<String>) }
internal fun AdminApiClient.toggleLock(userId: String, continuation: Continuation<*>): Any? =
    resultCall(continuation) { toggleUserLock(userId) }

/** The dashboard's buttons (AdminDashboardScreen, AdminCardContent): 0 research dump, 1 corpus inventory, 2 clear errors, 3 retry. */
class AdminViewModelAction(private val viewModel: AdminViewModel, private val kind: Byte) : v71 {
    override fun p(): Any {
        viewModel.viewModelScope().launch {
            // Kind 3 and any value outside 0 to 2 run the dashboard refresh.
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
