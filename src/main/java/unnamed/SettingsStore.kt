/*
 * Keeps the device-only reminders flag in a private preference file. It exposes the flag as a
 * plain field for its writer and as a read-only StateFlow for the UI.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.StateFlow

/** The settings store as ContactPickerViewModel names it. */
interface Settings

/**
 * The settings store under the names MultiStepLambda's reminders switch (kind 6) writes: a the preference
 * file, b the reminders flag (i sets it).
 */
abstract class zy2(@JvmField val a: SharedPreferences, @JvmField val b: StateFlowCell)

/**
 * The device's own settings, kept in one preference file. Today that is whether commitment
 * reminders are on ("commitment_reminders", off until turned on); MultiStepLambda's kind 6 writes it.
 */
class SettingsStore private constructor(@JvmField val prefs: SharedPreferences) :
    zy2(prefs, StateFlowFactory.create(prefs.getBoolean(KEY_REMINDERS, false))), Settings {
    /**
     * Opens the app-private file. The flow's first value is read from it once, and is false if the
     * key was never written.
     */
    constructor(context: Context) : this(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))

    @Suppress("UNCHECKED_CAST")
    val remindersEnabled: StateFlow<Boolean> = b as StateFlow<Boolean>

    companion object {
        const val PREFS_NAME = "app_settings"
        const val KEY_REMINDERS = "commitment_reminders"
    }
}
