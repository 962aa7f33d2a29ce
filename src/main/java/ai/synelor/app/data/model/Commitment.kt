package ai.synelor.app.data.model

import unnamed.ab3

/**
 * createdAt and status are required; withWhom, dueAt and remindedAt default to null.
 */
data class Commitment(
    val id: String,
    val text: String,
    @ab3("with_whom") val withWhom: String? = null,
    @ab3("created_at") val createdAt: Long,
    @ab3("due_at") val dueAt: Long? = null,
    val status: String,
    @ab3("reminded_at") val remindedAt: Long? = null
)
