package ai.synelor.app.data.model

import unnamed.ab3

/**
 * Only text is required; withWhom and sessionId default to null when omitted.
 */
data class CommitmentCreateRequest(
    val text: String,
    @ab3("with_whom") val withWhom: String? = null,
    @ab3("session_id") val sessionId: String? = null
)
