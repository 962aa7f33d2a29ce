package ai.synelor.app

import org.junit.Assert.assertTrue
import org.junit.Test
import server.BackendServer

/** J23 and J25 from MainActivity's Settings: formality and instructions are saved and read back; two-factor is set up. */
class SettingsFromStartTest : FromStart() {
    @Test
    fun formalityAndPersonalAndVoiceInstructionsAreSavedAndReadBack() {
        val ui = settingsOf("ann@test.local")
        ui.waitUntil { "Formal" in ui.texts() }
        ui.tap("Formal")
        ui.waitUntil { s.call { getProfile() }.formality == "formal" }
        ui.fields()[0].setText("Keep answers short")
        ui.tap("Add instruction")
        ui.waitUntil { s.call { getProfile() }.personalInstructions == listOf("Keep answers short") }
        ui.fields()[1].setText("Speak slowly")
        ui.tap("Save")
        ui.waitUntil { s.call { getProfile() }.voiceInstructions == "Speak slowly" }
        // Opened again, Settings reads them back (SuspendStateMachine's kinds 17-19).
        ui.tap("Chat")
        ui.waitUntil { "Formal" !in ui.texts() }
        ui.tap("Settings")
        ui.waitUntil { "• Keep answers short" in ui.texts() && ui.fields()[1].text.toString() == "Speak slowly" }
    }

    @Test
    fun twoFactorIsSetUpWithACodeFromTheAppAndShowsTheBackupCodes() {
        val ui = settingsOf("ben@test.local")
        ui.waitUntil { "Set up two-factor authentication" in ui.texts() }
        ui.tap("Set up two-factor authentication")
        val shown = { ui.texts().firstOrNull { it.startsWith("Enter this key in your authenticator app") } }
        ui.waitUntil { shown() != null }
        ui.fields().last().setText(BackendServer.totp(shown()!!.substringAfterLast(": "), System.currentTimeMillis() / 1000))
        ui.tap("Verify")
        ui.waitUntil { "Two-factor authentication is on." in ui.texts() }
        val backupCodes = ui.texts().dropWhile { it != "Two-factor authentication is on." }.drop(1).take(10)
        assertTrue(backupCodes.toString(), backupCodes.all { it.matches(Regex("[0-9a-z]{4}-[0-9a-z]{4}")) })
        assertTrue(s.call { getTwoFactorStatus() }.enabled)
    }
}
