/*
 * Exercises the Settings screen against the live server. Each control is tapped or filled, then
 * the test polls the server's profile until the saved value appears. It finally leaves Settings
 * and opens it again to see the values read back. Two-factor setup takes the key shown on screen,
 * computes a current TOTP code with the server's own helper and checks the backup codes listed
 * after the confirmation. The voice picker test checks the picked persona on the server and on
 * screen, then that back returns to Settings without finishing the activity.
 */
package ai.synelor.app

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import server.BackendServer

/** J23, J24 and J25 from MainActivity's Settings: formality and instructions are saved and read back; a voice and persona are picked; two-factor is set up. */
class SettingsFromStartTest : FromStart() {
    @Test
    fun formalityAndPersonalAndVoiceInstructionsAreSavedAndReadBack() {
        val ui = settingsOf("ann@test.local")
        ui.waitUntil { "Formal" in ui.texts() }
        ui.tap("Formal")
        ui.waitUntil { s.call { getProfile() }.formality == "formal" }
        // Fields are indexed in screen order: the first is the personal instruction input, the
        // second the voice instruction input.
        ui.fields()[0].setText("Keep answers short")
        ui.tap("Add instruction")
        ui.waitUntil { s.call { getProfile() }.personalInstructions == listOf("Keep answers short") }
        ui.fields()[1].setText("Speak slowly")
        ui.tap("Save")
        ui.waitUntil { s.call { getProfile() }.voiceInstructions == "Speak slowly" }
        // Opened again, Settings reads them back (SuspendStateMachine's kinds 17-19).
        ui.tap("Chat")
        // Formal being gone confirms that Settings has left the screen before it is opened again.
        ui.waitUntil { "Formal" !in ui.texts() }
        ui.tap("Settings")
        ui.waitUntil { "• Keep answers short" in ui.texts() && ui.fields()[1].text.toString() == "Speak slowly" }
    }

    @Test
    fun twoFactorIsSetUpWithACodeFromTheAppAndShowsTheBackupCodes() {
        val ui = settingsOf("ben@test.local")
        ui.waitUntil { "Set up two-factor authentication" in ui.texts() }
        ui.tap("Set up two-factor authentication")
        // A lambda rather than a value, because the prompt only appears once setup has answered.
        val shown = { ui.texts().firstOrNull { it.startsWith("Enter this key in your authenticator app") } }
        ui.waitUntil { shown() != null }
        // The key is everything after the prompt's last ": ", and the code is computed for the
        // current second.
        ui.fields().last().setText(BackendServer.totp(shown()!!.substringAfterLast(": "), System.currentTimeMillis() / 1000))
        ui.tap("Verify")
        ui.waitUntil { "Two-factor authentication is on." in ui.texts() }
        // The backup codes are the ten texts right after the confirmation line, each being two
        // groups of four lowercase letters or digits joined by a hyphen.
        val backupCodes = ui.texts().dropWhile { it != "Two-factor authentication is on." }.drop(1).take(10)
        assertTrue(backupCodes.toString(), backupCodes.all { it.matches(Regex("[0-9a-z]{4}-[0-9a-z]{4}")) })
        assertTrue(s.call { getTwoFactorStatus() }.enabled)
    }

    @Test
    fun aVoiceAndPersonaArePickedAndBackReturnsToSettings() {
        val ui = settingsOf("vic@test.local")
        ui.waitUntil { "Choose a voice" in ui.texts() }
        ui.tap("Choose a voice")
        // Settings disappearing shows that the picker has replaced the screen.
        ui.waitUntil { "Calm" in ui.texts() && "Settings" !in ui.texts() }
        assertTrue(ui.shows("Choose the voice that reads replies aloud"))
        ui.tap("Calm")
        ui.waitUntil { s.call { getProfile() }.voicePersona == "calm" }
        val voice = s.call { getProfile() }.voicePreference!!
        // The stored voice is shown capitalised with a check mark; a stored "echo", for example,
        // would read "Echo ✓".
        ui.waitUntil { voice.replaceFirstChar { it.uppercase() } + " ✓" in ui.texts() }
        // The back key leaves the picker for Settings and its tabs.
        activity.onBackPressed()
        ui.waitUntil { "Formal" in ui.texts() && "Settings" in ui.texts() && "Assessments" in ui.texts() }
        assertFalse(activity.isFinishing)
    }
}
