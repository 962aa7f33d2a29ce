/*
 * Records one extraction attempt by a user at a timestamp; score, signals, preview and session id
 * may each be null.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class ExtractionAttempt(
    @SerializedName("user_id") val userId: String,
    val timestamp: Long,
    val score: Int?,
    val signals: List<String>?,
    val preview: String?,
    @SerializedName("session_id") val sessionId: String?
)
