package ai.synelor.app.data.model

import unnamed.JsonName

/**
 * Only the session id comes back; this type carries no entry data.
 */
data class JournalDiscussResponse(
    @field:JsonName("session_id") val sessionId: String,
)
