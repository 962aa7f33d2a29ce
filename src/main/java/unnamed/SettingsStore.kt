package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The settings store as ContactPickerViewModel names it. */
interface Settings

/**
 * The device's own settings, kept in one preference file. Today that is whether commitment
 * reminders are on ("commitment_reminders", off until turned on).
 */
class SettingsStore(context: Context) : Settings {
    @JvmField
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val reminders = MutableStateFlow(prefs.getBoolean(KEY_REMINDERS, false))

    val remindersEnabled: StateFlow<Boolean> = reminders.asStateFlow()

    fun setRemindersEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_REMINDERS, enabled).apply()
        reminders.value = enabled
    }

    companion object {
        const val PREFS_NAME = "app_settings"
        const val KEY_REMINDERS = "commitment_reminders"
    }
}
