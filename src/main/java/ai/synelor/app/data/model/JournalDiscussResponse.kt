/*
 * Carries only a session id, mapped from the "session_id" JSON key.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class JournalDiscussResponse(
    @field:SerializedName("session_id") val sessionId: String,
)
