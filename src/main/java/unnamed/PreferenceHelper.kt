/*
 * Opens one private SharedPreferences file under the fixed name below and exposes it as prefs.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The walk mode's own preference file. */
class PreferenceHelper(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        const val PREFS_NAME = "walk_prefs"
    }
}
