/*
 * Keeps the profile screen's state in a flow that load updates: first loading, then the fetched
 * profile or the error.
 */
package unnamed

import ai.synelor.app.data.model.Synthesis
import ai.synelor.app.data.model.UserProfile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The insights screen's state: the profile and its synthesis once loaded, or the load error. */
data class ProfileUiState(
    val isLoading: Boolean = false,
    val profile: UserProfile? = null,
    val error: String? = null,
) {
    val synthesis: Synthesis? get() = profile?.synthesis
}

/** Loads the profile synthesis shown on the insights screen. */
class ProfileViewModel(private val repository: ProfileRepository) : ViewModel() {
    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = _uiState.asStateFlow()

    init {
        // Loading starts as soon as the view model is created, so the screen needs no separate
        // trigger.
        load()
    }

    fun load() {
        _uiState.value = _uiState.value.copy(isLoading = true, error = null)
        viewModelScope.launch {
            // Success replaces the whole state, so isLoading and error return to their defaults. A
            // failure keeps any earlier profile next to the new error.
            repository.getProfile()
                .onSuccess { _uiState.value = ProfileUiState(profile = it) }
                .onFailure { _uiState.value = _uiState.value.copy(isLoading = false, error = it.message) }
        }
    }
}
