package ai.synelor.app.data.locale

import ai.synelor.app.data.model.UserProfile
import android.content.Context
import android.os.LocaleList
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.google.gson.reflect.TypeToken
import unnamed.fb1

/**
 * Loads per-locale JSON files from assets/locales/ and resolves
 * dot-notation keys against them, falling back to the en-CA table.
 */
class LocaleManager(
    private val context: Context,
    private val gson: fb1,
) {

    companion object {
        private const val TAG = "Alchemy.Locale"
        private const val FALLBACK_LOCALE = "en-CA"
        const val `$stable`: Int = 0
    }

    private val currentLocaleState = mutableStateOf<Any?>(FALLBACK_LOCALE)
    var currentLocale: String
        get() = currentLocaleState.value as String
        private set(value) { currentLocaleState.value = value }

    private val stringsState = mutableStateOf<Any?>(emptyMap<String, Any?>())
    private var strings: Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        get() = stringsState.value as Map<String, Any?>
        set(value) { stringsState.value = value }

    private var fallback: Map<String, Any?> = emptyMap()

    /**
     * en-CA must load before setLocale runs, because setLocale substitutes this table when a
     * locale file is missing.
     */
    init {
        // Load the English table once; it is the per-key fallback for
        // every other locale.
        fallback = loadLocale(FALLBACK_LOCALE)
        // With strings already non-empty, a device match of en-CA returns early in setLocale
        // instead of reading the file twice.
        strings = fallback

        // Resolve the device's own languages (a real ordered list via
        // LocaleList, not the single default Locale.getDefault() collapses
        // it to) against the locale files we actually ship. Does nothing if
        // `resolveDeviceLocale` finds no match, keeping en-CA as the floor.
        val deviceLanguages = LocaleList.getDefault()
        val matched = resolveDeviceLocale(
            (0 until deviceLanguages.size()).mapNotNull { deviceLanguages.get(it) },
        )
        if (matched != null) setLocale(matched)
    }

    private fun loadLocale(locale: String): Map<String, Any?> {
        return try {
            val raw = context.assets.open("locales/$locale.json")
                .bufferedReader(Charsets.UTF_8).use { it.readText() }
            val type = object : TypeToken<Map<String, Any?>>() {}.type
            @Suppress("UNCHECKED_CAST")
            gson.b(raw, TypeToken.get(type)) as Map<String, Any?>
        } catch (e: Exception) {
            // A missing file and malformed JSON both end here; the empty map is what callers treat
            // as "not loaded".
            Log.w(TAG, "Could not load locale '$locale': ${e.message}")
            emptyMap()
        }
    }

    /**
     * Resolves [key] (dot-notation, e.g. "hero.eyebrow") against [table].
     * Returns null (rather than the raw key) if any path segment is missing,
     * so callers can fall through to the [FALLBACK_LOCALE] table and then,
     * only as a last resort, show the raw key.
     */
    private fun resolve(key: String, table: Map<String, Any?>): String? {
        var node: Any? = table
        for (part in key.split(".")) {
            // A JSON null or an absent segment both stop the walk. A key that ends on an object or
            // a number, not a string, also yields null.
            node = (node as? Map<*, *>)?.get(part) ?: return null
        }
        return node as? String
    }

    /**
     * Resolves a translation key for the current locale, falling back to
     * en-CA, then to the raw key itself. Supports {{var}} interpolation.
     */
    fun getString(key: String, vars: Map<String, String> = emptyMap()): String {
        var out = resolve(key, strings) ?: resolve(key, fallback) ?: return key
        // Placeholders without an entry in vars stay as written. Substitution follows vars'
        // iteration order, so a value containing another {{name}} may itself be replaced.
        for ((name, value) in vars) out = out.replace("{{$name}}", value)
        return out
    }

    /**
     * Resolves [key] against an arbitrary locale's table, falling back to
     * en-CA, then to the raw key itself. Used where the caller explicitly
     * picks a language rather than following the active one.
     */
    fun getStringIn(locale: String, key: String, vars: Map<String, String> = emptyMap()): String {
        // Any other locale is read and parsed from assets on every call. A missing file logs a
        // warning and falls through to en-CA.
        val table = if (locale == currentLocale) strings else loadLocale(locale)
        var out = resolve(key, table) ?: resolve(key, fallback) ?: return key
        for ((name, value) in vars) out = out.replace("{{$name}}", value)
        return out
    }

    /** Swaps the active locale's string table. No-op if [locale] is already current and loaded. */
    fun setLocale(locale: String) {
        // An empty table means nothing loaded, so the same locale is retried rather than skipped.
        if (locale == currentLocale && strings.isNotEmpty()) return
        // Set even when the file is missing, so currentLocale can name a locale whose active table
        // is en-CA.
        currentLocale = locale
        val loaded = loadLocale(locale)
        strings = if (loaded.isNotEmpty()) loaded else fallback
        if (loaded.isEmpty() && locale != FALLBACK_LOCALE) {
            Log.w(TAG, "Locale '$locale' not found, using $FALLBACK_LOCALE")
        }
    }

    /** Takes a fetched profile's language, when it names one, as the active table. */
    fun apply(profile: UserProfile) {
        profile.language?.let { setLocale(it) }
    }

    /** Short alias for [getString]. */
    fun t(key: String, vars: Map<String, String> = emptyMap()): String = getString(key, vars)
}
