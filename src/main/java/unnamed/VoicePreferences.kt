/*
 * Persists this device's voice and persona choice in a private preference file and mirrors both in
 * state flows that screens observe; every write updates the file and the flows together.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The voice store as the voice picker names it. */
typealias PersonaStore = VoicePreferences

/**
 * The voice and persona chosen on this device for reading replies aloud, kept in a preference
 * file. clear() forgets them, so the server's choice (from the profile) applies again.
 */
class VoicePreferences(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Starts from the stored value, read once when the store is built; null means nothing has been
     * saved.
     */
    private val _voice = MutableStateFlow(prefs.getString(KEY_VOICE, null))
    val voice: StateFlow<String?> = _voice.asStateFlow()

    private val _persona = MutableStateFlow(prefs.getString(KEY_PERSONA, null))
    val persona: StateFlow<String?> = _persona.asStateFlow()

    fun savePersona(voiceId: String, personaId: String) {
        // apply writes to disk in the background, and the flows change right after, without
        // waiting for it.
        prefs.edit().putString(KEY_VOICE, voiceId).putString(KEY_PERSONA, personaId).apply()
        _voice.value = voiceId
        _persona.value = personaId
    }

    /** The chosen voice, as saveVoice sets it (the persona kept). */
    var preferred: String?
        get() = voice.value
        set(value) = savePersona(value!!, persona.value ?: "")

    fun clear() {
        prefs.edit().remove(KEY_VOICE).remove(KEY_PERSONA).apply()
        _voice.value = null
        _persona.value = null
    }

    companion object {
        const val PREFS_NAME = "voice_prefs"
        const val KEY_VOICE = "voice"
        const val KEY_PERSONA = "persona"

        /** savePersona as VoicePersonaSaver calls it (continuation and defaults mask): the save is done at once. */
        @JvmStatic
        fun savePersona(store: VoicePreferences, voiceId: String, personaId: String, unused: Any?, continuation: Continuation<*>, defaults: Int): Any? {
            // Returns Unit at once, so the caller sees the call as finished without suspending,
            // and defaults is not read.
            store.savePersona(voiceId, personaId)
            return Unit
        }
    }
}
