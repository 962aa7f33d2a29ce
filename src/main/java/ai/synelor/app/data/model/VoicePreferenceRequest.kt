/*
 * Wraps one voice string, whose JSON key is the property name.
 */
package ai.synelor.app.data.model

data class VoicePreferenceRequest(
    val voice: String
)
