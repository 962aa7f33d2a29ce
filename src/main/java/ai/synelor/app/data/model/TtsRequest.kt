/*
 * Only text is required; voice, language, tone and audition have Kotlin defaults.
 */
package ai.synelor.app.data.model

data class TtsRequest(
    val text: String,
    val voice: String = "aoede",
    val language: String = "en-CA",
    val tone: String = "warm",
    val audition: Boolean = false
)
