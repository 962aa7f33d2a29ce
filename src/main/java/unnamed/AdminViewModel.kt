/*
 * Holds the admin screens' state in four mutable flows, each exposed read-only, so only
 * same-module code writes them. The refresh calls launch their work in viewModelScope and return
 * at once, while fetchOnlineCount suspends and leaves the coroutine to its caller. A running poll
 * job is cancelled when the ViewModel is cleared.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Admin console ViewModel.
 */
class AdminViewModel(internal val repository: AdminApiClient) : ViewModel() {

    internal val dashboardState = MutableStateFlow(ChatState(null, false, null, null, 0))
    val dashboardFlow: StateFlow<ChatState> = dashboardState.asStateFlow()

    internal val usersState =
        MutableStateFlow(UsersState(emptyList(), false, null, null, null, null))
    val usersFlow: StateFlow<UsersState> = usersState.asStateFlow()

    internal val invitationsState = MutableStateFlow(InvitationState(emptyList(), false, null, null))
    val invitationsFlow: StateFlow<InvitationState> = invitationsState.asStateFlow()

    internal val securityState = MutableStateFlow(SecurityReportState())
    val securityFlow: StateFlow<SecurityReportState> = securityState.asStateFlow()

    /**
     * Only this class can assign the job, but others can read or cancel it.
     */
    var pollJob: Job? = null
        private set

    /**
     * Cancel the running poll when the ViewModel is cleared.
     */
    override fun onCleared() {
        pollJob?.cancel()
        pollJob = null
    }

    /**
     * Fetch the current online user count from the server.
     */
    suspend fun fetchOnlineCount() {
        // A failure is only logged, so the dashboard keeps its previous online count.
        repository.fetchOnlineCount()
            .onSuccess { response ->
                dashboardState.value =
                    dashboardState.value.copy(onlineCount = response.onlineCount)
            }
            .onFailure { e -> Log.w("Alchemy.Admin", "Failed to fetch online count", e) }
    }

    /**
     * This returns at once, and the launched work is cancelled along with viewModelScope when the
     * ViewModel is cleared.
     */
    fun refreshDashboard() {
        viewModelScope.launch { loadSecurityData() }
    }

    fun refreshUsers() {
        viewModelScope.launch { refreshUserSecuritySilent() }
    }

    fun refreshSessions() {
        viewModelScope.launch { refreshSessionsSilent() }
    }
}
