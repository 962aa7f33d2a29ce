/*
 * Drives language switching from a started app. The first test picks German and then Arabic in
 * Settings; after each pick it polls the stored profile language and then the translated screen
 * texts. It then undoes back to German and checks the chat tab's translated hint and send button.
 * The second test stores German on the server before the app starts and checks that no change
 * notice appears.
 */
package ai.synelor.app

import ai.synelor.app.data.model.PreferredLanguageRequest
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * J22 and J12 from MainActivity: a language picked in Settings shows Settings, the tabs and the chat in it (right to
 * left for Arabic), and the change is confirmed in the new and the previous language, with undo.
 */
class LanguageFromStartTest : FromStart() {
    @Test
    fun aPickedLanguageTranslatesTheAppAndIsConfirmedInBothLanguages() {
        val ui = settingsOf("ann@test.local")
        ui.waitUntil { "Deutsch" in ui.texts() }
        ui.tap("Deutsch")
        ui.waitUntil { s.call { getProfile() }.language == "de" }
        ui.waitUntil { ui.texts().containsAll(listOf("Einstellungen", "Tests", "Kontakte")) }
        // The notice is one text: the new language's sentence, a newline, then the same sentence
        // in the previous language, English here.
        assertTrue(ui.texts().toString(), "Sprache auf Deutsch umgestellt.\nLanguage changed to German." in ui.texts())

        ui.tap("العربية")
        ui.waitUntil { s.call { getProfile() }.language == "ar" }
        ui.waitUntil { "الإعدادات" in ui.texts() && "الدردشة" in ui.texts() }
        // Arabic is in the right-to-left set, so the whole window's layout direction flips.
        assertEquals(View.LAYOUT_DIRECTION_RTL, ui.root.rootView.layoutDirection)
        // The previous language is now German, so the Arabic notice still has exactly two lines,
        // one per language.
        val notice = ui.texts().first { it.startsWith("تم تغيير اللغة") }
        assertEquals(notice, 2, notice.lines().size)
        // Undo goes back to German, here and on the server.
        ui.tap(ui.texts().first { it.startsWith("تراجع") })
        ui.waitUntil { s.call { getProfile() }.language == "de" && "Einstellungen" in ui.texts() }
        // Undo also restores left-to-right layout.
        assertEquals(View.LAYOUT_DIRECTION_LTR, ui.root.rootView.layoutDirection)

        ui.tap("Chat")
        ui.waitUntil { "Nachricht eingeben …" in ui.texts() && ui.views().any { it.contentDescription == "Senden" } }
    }

    @Test
    fun signingInWithAnotherProfileLanguageShowsItWithoutANotice() {
        signedIn("cy@test.local")
        s.call { updatePreferredLanguage(PreferredLanguageRequest("de")) }
        val ui = startApp()
        ui.waitUntil { "Einstellungen" in ui.texts() }
        // A language already on the profile at start is applied silently; only a change made in
        // Settings produces a notice.
        assertTrue(ui.texts().toString(), ui.texts().none { it.startsWith("Sprache auf") || it.startsWith("Language changed") })
    }
}
