/*
 * Describes one voice by name, gender, tone and description, with none nullable.
 */
package ai.synelor.app.data.model

data class VoiceInfo(
    val name:        String,
    val gender:      String,
    val tone:        String,
    val description: String
)
