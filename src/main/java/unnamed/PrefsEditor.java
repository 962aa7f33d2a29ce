/*
 * Wraps a SharedPreferences.Editor and forwards every call to it. It adds put, which picks the
 * typed setter from a one-letter type code. Changes are only staged on the inner editor until
 * commit or apply is called.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * Editor of the session store's preferences ({@link SecurePrefs}). Besides the
 * SharedPreferences.Editor calls it keeps the merged put the callers use: put(key, 's', value)
 * writes a String, 'b' a Boolean, 'i' an Int, 'l' a Long, 'f' a Float.
 */
public class PrefsEditor implements SharedPreferences.Editor {
    private final SharedPreferences.Editor editor;

    public PrefsEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    /**
     * The value is cast to the type its code names. A mismatched value throws ClassCastException,
     * and a null for 'b', 'i', 'l' or 'f' throws NullPointerException on unboxing. An unknown code
     * throws IllegalArgumentException before anything is staged.
     */
    public final PrefsEditor put(String key, char type, Object value) {
        switch (type) {
            case 's': editor.putString(key, (String) value); break;
            case 'b': editor.putBoolean(key, (Boolean) value); break;
            case 'i': editor.putInt(key, (Integer) value); break;
            case 'l': editor.putLong(key, (Long) value); break;
            case 'f': editor.putFloat(key, (Float) value); break;
            default: throw new IllegalArgumentException("Unknown value type " + type);
        }
        return this;
    }

    /**
     * Each override returns this wrapper rather than the inner editor, so a chain of calls stays
     * on the wrapper and can still use put.
     */
    @Override public SharedPreferences.Editor putString(String key, String value) { editor.putString(key, value); return this; }
    @Override public SharedPreferences.Editor putStringSet(String key, Set<String> values) { editor.putStringSet(key, values); return this; }
    @Override public SharedPreferences.Editor putInt(String key, int value) { editor.putInt(key, value); return this; }
    @Override public SharedPreferences.Editor putLong(String key, long value) { editor.putLong(key, value); return this; }
    @Override public SharedPreferences.Editor putFloat(String key, float value) { editor.putFloat(key, value); return this; }
    @Override public SharedPreferences.Editor putBoolean(String key, boolean value) { editor.putBoolean(key, value); return this; }
    @Override public SharedPreferences.Editor remove(String key) { editor.remove(key); return this; }
    @Override public SharedPreferences.Editor clear() { editor.clear(); return this; }
    @Override public boolean commit() { return editor.commit(); }
    @Override public void apply() { editor.apply(); }
}
