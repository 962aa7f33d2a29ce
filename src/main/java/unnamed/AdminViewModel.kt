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

    internal val onlineCountState = MutableStateFlow(ChatState(null, false, null, null, 0))
    val onlineCountFlow: StateFlow<ChatState> = onlineCountState.asStateFlow()

    internal val connectionsState =
        MutableStateFlow(UsersState(emptyList(), false, null, null, null, null))
    val connectionsFlow: StateFlow<UsersState> = connectionsState.asStateFlow()

    internal val statsState = MutableStateFlow(InvitationState(emptyList(), false, null, null))
    val statsFlow: StateFlow<InvitationState> = statsState.asStateFlow()

    internal val usersState = MutableStateFlow(SecurityReportState())
    val usersFlow: StateFlow<SecurityReportState> = usersState.asStateFlow()

    var pollJob: Job? = null
        private set

    /**
     * Cancel the running poll when the ViewModel is cleared.
     */
    override fun onCleared() {
        // Clearing the reference means pollJob no longer shows a job once it has been cancelled.
        pollJob?.cancel()
        pollJob = null
    }

    /**
     * Fetch the current online user count from the server.
     */
    suspend fun fetchOnlineCount() {
        // A failure is only logged, and the previously shown count stays.
        repository.fetchOnlineCount()
            .onSuccess { response ->
                onlineCountState.value =
                    onlineCountState.value.copy(onlineCount = response.onlineCount)
            }
            .onFailure { e -> Log.w("Alchemy.Admin", "Failed to fetch online count", e) }
    }

    /**
     * Each refresh launches a new coroutine in viewModelScope. Repeated calls can overlap, and all
     * of them are cancelled when the ViewModel is cleared.
     */
    fun refreshStats() {
        viewModelScope.launch { loadSecurityData() }
    }

    fun refreshUsers() {
        viewModelScope.launch { refreshUserSecuritySilent() }
    }

    fun refreshSessions() {
        viewModelScope.launch { refreshSessionsSilent() }
    }
}
