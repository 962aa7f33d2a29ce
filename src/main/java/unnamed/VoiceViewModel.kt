/*
 * Holds the voice picker's state in one StateFlow. Loading the voice list fills it, and choosing a
 * voice and persona records the choice at once, then saves it through VoicePersonaSaver and the
 * repository in a fixed order. The first choice shown is read from the device store's current
 * values. Every update writes a whole new copy to state.value, and VoicePickerState.copy takes a
 * bit mask for callers that pass every field.
 */
package unnamed

import ai.synelor.app.data.model.VoiceInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The voice picker's view model as VoicePersonaSaver names it. */
typealias VoicePickerModel = VoiceViewModel

/**
 * The voice picker: the voices offered, the chosen voice and persona, the persona being saved,
 * a load running, and the last error. Field order is the one VoicePersonaSaver's copy masks use.
 */
data class VoicePickerState(
    val voices: List<VoiceInfo> = emptyList(),
    val selectedVoice: String? = null,
    val selectedPersona: String? = null,
    val savingPersona: String? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
) {
    /**
     * Example: keep = 62 (every bit but 1) keeps each field except voices, which takes the
     * argument, and keep = 63 returns an equal copy of state. With bit 1 clear, a null voices
     * throws at the !!.
     */
    companion object {
        /** Copies state; bit i of keep set keeps field i of state, clear takes the argument. */
        @JvmStatic
        fun copy(
            state: VoicePickerState, voices: List<VoiceInfo>?, selectedVoice: String?, selectedPersona: String?,
            savingPersona: String?, isLoading: Boolean, error: String?, keep: Int,
        ) = VoicePickerState(
            if (keep and 1 != 0) state.voices else voices!!,
            if (keep and 2 != 0) state.selectedVoice else selectedVoice,
            if (keep and 4 != 0) state.selectedPersona else selectedPersona,
            if (keep and 8 != 0) state.savingPersona else savingPersona,
            if (keep and 16 != 0) state.isLoading else isLoading,
            if (keep and 32 != 0) state.error else error,
        )
    }
}

/** Lists the voices and saves the chosen voice and persona on the server and on the device. */
/** The voice picker as SuspendTaskContinuation's saveVoice names it. */
typealias VoiceStateHolder = VoiceViewModel

class VoiceViewModel(
    val repository: RemoteDataSource,
    val personaStore: VoicePreferences,
) : ViewModel() {
    val state = MutableStateFlow(
        VoicePickerState(selectedVoice = personaStore.voice.value, selectedPersona = personaStore.persona.value)
    )

    val settings get() = personaStore

    fun loadVoices() {
        // Loading shows and any old error is cleared before the request starts, so the screen
        // reflects the load at once. On failure the earlier voices stay and only the message is
        // set.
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

    /**
     * Marks voice and persona as chosen; VoicePersonaSaver saves the voice on the server (case 1)
     * and both on the device (case 0), and the persona goes to the server between the two.
     */
    fun select(voiceId: String, personaId: String) {
        // The choice shows at once, before any save runs, and any previous error is cleared.
        state.value = state.value.copy(selectedVoice = voiceId, selectedPersona = personaId, savingPersona = personaId, error = null)
        viewModelScope.launch {
            (VoicePersonaSaver(this@VoiceViewModel, voiceId, personaId, null, 1) as suspend (Any?) -> Unit)(null)
            // A failed persona update only sets error. The device save after it still runs, so the
            // device keeps the choice even when this call fails.
            repository.updateVoicePersona(personaId).onFailure { state.value = state.value.copy(error = it.message) }
            (VoicePersonaSaver(this@VoiceViewModel, voiceId, personaId, null, 0) as suspend (Any?) -> Unit)(null)
        }
    }
}
