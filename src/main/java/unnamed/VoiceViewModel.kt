package unnamed

import ai.synelor.app.data.model.VoiceInfo
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The voice picker's view model as VoicePersonaSaver names it. */
typealias VoicePickerModel = VoiceViewModel

/** The voice picker: the voices offered, the chosen voice and persona, a save in progress, the last error. */
data class VoicePickerState(
    val voices: List<VoiceInfo> = emptyList(),
    val selectedVoice: String? = null,
    val selectedPersona: String? = null,
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val error: String? = null,
)

/** Lists the voices and saves the chosen voice and persona on the server and on the device. */
class VoiceViewModel(
    val repository: RemoteDataSource,
    val personaStore: VoicePreferences,
) : ViewModel() {
    val state = MutableStateFlow(
        VoicePickerState(selectedVoice = personaStore.voice.value, selectedPersona = personaStore.persona.value)
    )

    fun loadVoices() {
        state.value = state.value.copy(isLoading = true, error = null)
        viewModelScope.launch {
            repository.getVoices()
                .onSuccess { voices ->
                    @Suppress("UNCHECKED_CAST")
                    state.value = state.value.copy(voices = voices as List<VoiceInfo>, isLoading = false)
                }
                .onFailure { state.value = state.value.copy(isLoading = false, error = it.message) }
        }
    }

    /** Saves voice and persona; the device keeps them only once the server has taken both. */
    fun select(voiceId: String, personaId: String) {
        state.value = state.value.copy(isSaving = true, error = null)
        viewModelScope.launch {
            val saved = repository.updateVoicePreference(voiceId)
                .mapCatching { repository.updateVoicePersona(personaId).getOrThrow() }
            saved.onSuccess {
                personaStore.savePersona(voiceId, personaId)
                state.value = state.value.copy(selectedVoice = voiceId, selectedPersona = personaId, isSaving = false)
            }.onFailure {
                Log.w("Alchemy.VoicePicker", "Failed to save voice persona", it)
                state.value = state.value.copy(selectedPersona = personaId, isSaving = false, error = it.message)
            }
        }
    }
}
