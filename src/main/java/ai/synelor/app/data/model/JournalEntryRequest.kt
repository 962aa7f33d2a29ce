package ai.synelor.app.data.model

import unnamed.JsonName

/**
 * clientId and ts default to null, so a request with only content is valid.
 */
data class JournalEntryRequest(
    val content: String,
    @field:JsonName("client_id") val clientId: String? = null,
    val ts: Long? = null,
)
