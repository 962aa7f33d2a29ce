/*
 * Wraps one persona string, whose JSON key is the property name.
 */
package ai.synelor.app.data.model

data class VoicePersonaRequest(
    val persona: String
)
