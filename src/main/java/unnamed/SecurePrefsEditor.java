/*
 * Passes the platform editor to PrefsEditor unchanged and adds no behaviour of its own.
 */
package unnamed;

import android.content.SharedPreferences;

/** The editor {@link SecurePrefs#edit()} hands out, under the name AuthViewModel casts it to. */
public final class SecurePrefsEditor extends PrefsEditor {
    public SecurePrefsEditor(SharedPreferences.Editor editor) {
        super(editor);
    }
}
