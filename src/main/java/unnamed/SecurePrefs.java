/*
 * Wraps an existing SharedPreferences and forwards every read, contains check and listener
 * registration to it unchanged. Only edit() adds anything: it wraps each fresh editor from the
 * underlying file in a SecurePrefsEditor. Writes therefore still land in the same file, and
 * listeners registered here fire for them.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * The session store's preference file: a SharedPreferences whose edit() gives a
 * {@link SecurePrefsEditor}, so callers can use the merged put(key, type, value).
 */
public final class SecurePrefs implements SharedPreferences {
    /**
     * The wrapped file. Every call ends here, so this class keeps no copy of any value.
     */
    private final SharedPreferences prefs;

    public SecurePrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    /**
     * Each call wraps a new editor. Changes made through one are not seen elsewhere until they are
     * committed or applied.
     */
    @Override public SecurePrefsEditor edit() { return new SecurePrefsEditor(prefs.edit()); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs.registerOnSharedPreferenceChangeListener(listener); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs.unregisterOnSharedPreferenceChangeListener(listener); }
}
