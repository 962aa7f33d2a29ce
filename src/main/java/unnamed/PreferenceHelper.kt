package unnamed

import android.content.Context

/** The walk mode's own device preferences: whether the speaker was on in the last walk. */
class PreferenceHelper(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    var speakerOn: Boolean
        get() = prefs.getBoolean(KEY_SPEAKER, false)
        set(value) = prefs.edit().putBoolean(KEY_SPEAKER, value).apply()

    companion object {
        const val PREFS_NAME = "walk_prefs"
        const val KEY_SPEAKER = "speaker_on"
    }
}
