package ai.synelor.app.data.model

import unnamed.JsonName

/**
 * createdAt and usedAt stay nullable strings here and are not parsed as times.
 */
data class Invitation(
    val id: Int,
    val email: String,
    val status: String,
    @field:JsonName("created_at") val createdAt: String?,
    @field:JsonName("used_at") val usedAt: String?,
)
