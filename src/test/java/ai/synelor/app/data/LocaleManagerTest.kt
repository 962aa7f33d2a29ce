/*
 * Checks locale resolution and lookup. A manager built on the application matches the host's
 * device language, reads dotted keys from the bundled JSON tables under assets/locales, fills
 * {{name}} placeholders from a map, and returns the key itself when no string is found. A shape
 * check flattens every offered language's table into key paths with their sorted placeholders and
 * requires each to equal the en-CA table. Further tests cover a locale without a file falling back
 * to English, device languages matched in preference order, the right-to-left set and the labels
 * shown for codes.
 */
package ai.synelor.app.data

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.locale.SupportedLanguagesKt
import ai.synelor.app.data.locale.labelForLocale
import ai.synelor.app.data.locale.resolveDeviceLocale
import android.app.Application
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.fb1
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleManagerTest {
    private fun manager() = LocaleManager(RuntimeEnvironment.getApplication(), fb1())

    @Test
    fun keysResolveFromTheShippedTableWithVariables() {
        val locale = manager()
        // The host's device language (en-US) is matched, and its table is read.
        assertEquals("en-US", locale.currentLocale)
        assertEquals("Settings", locale.t("nav.settings"))
        // The count value replaces the {{count}} placeholder.
        assertEquals("3 selected", locale.t("chat.sessionsSelected", mapOf("count" to "3")))
        // A missing key, or one naming a branch rather than a string, comes back unchanged.
        assertEquals("nav.nowhere", locale.t("nav.nowhere"))
        assertEquals("nav", locale.t("nav"))
    }

    @Test
    fun everyOfferedLanguageHasATableWithTheEnglishKeysAndPlaceholders() {
        val assets = RuntimeEnvironment.getApplication().assets
        // Flattens nested objects into dotted paths: {"nav":{"chat":"Chat"}} gives nav.chat with
        // an empty placeholder list.
        fun table(code: String): Map<String, List<String>> {
            val flat = sortedMapOf<String, List<String>>()
            fun walk(prefix: String, node: JsonElement) {
                // Each object level adds its key and a dot; a leaf drops the trailing dot and
                // keeps its sorted {{word}} placeholders, so a translation may reorder them but
                // never drop or rename one.
                if (node.isJsonObject) node.asJsonObject.entrySet().forEach { (k, v) -> walk("$prefix$k.", v) }
                else flat[prefix.dropLast(1)] = Regex("\\{\\{\\w+}}").findAll(node.asString).map { it.value }.sorted().toList()
            }
            walk("", JsonParser.parseString(assets.open("locales/$code.json").reader().readText()))
            return flat
        }
        val english = table("en-CA")
        // The code is the assertion message, naming the language whose table differs.
        for (code in SupportedLanguagesKt.getSUPPORTED_LOCALE_CODES()) assertEquals(code, english, table(code))
        val locale = manager()
        locale.setLocale("de")
        assertEquals("Einstellungen", locale.t("nav.settings"))
    }

    @Test
    fun aLocaleWithoutItsFileFallsBackToEnglish() {
        val locale = manager()
        // xx has no file, yet it is still taken as the current locale.
        locale.setLocale("xx")
        assertEquals("xx", locale.currentLocale)
        assertEquals("Chat", locale.t("nav.chat"))
        // getStringIn renders a key in the given locale; the unknown yy falls back to English in
        // the same way and still fills the placeholder.
        assertEquals("Language changed to Deutsch.",
            locale.getStringIn("yy", "settings.languageChange.changed", mapOf("language" to "Deutsch")))
    }

    @Test
    fun deviceLanguagesAreMatchedInPreferenceOrder() {
        // The first device locale with a supported match wins: sw has none, so Canadian French is
        // chosen before German.
        assertEquals("fr-CA", resolveDeviceLocale(listOf(Locale.forLanguageTag("sw"), Locale.CANADA_FRENCH, Locale.GERMAN)))
        // A regional variant without its own table matches its base language.
        assertEquals("de", resolveDeviceLocale(listOf(Locale.forLanguageTag("de-AT"))))
        assertNull(resolveDeviceLocale(listOf(Locale.forLanguageTag("sw"))))
        assertNull(resolveDeviceLocale(emptyList()))
        assertEquals(setOf("ar", "he", "fa"), SupportedLanguagesKt.getRTL_LOCALE_CODES())
        assertEquals("Français (Canada)", labelForLocale("fr-CA"))
        // Codes with a known label get it; fr comes back as the code it was given.
        assertEquals("fr", labelForLocale("fr"))
    }
}
