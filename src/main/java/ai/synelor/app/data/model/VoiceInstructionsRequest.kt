/*
 * Wraps one instructions string, whose JSON key is the property name.
 */
package ai.synelor.app.data.model

data class VoiceInstructionsRequest(
    val instructions: String
)
