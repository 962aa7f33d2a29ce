/*
 * Partial update body in which status and reminded each default to null.
 */
package ai.synelor.app.data.model

data class CommitmentUpdateRequest(
    val status: String? = null,
    val reminded: Boolean? = null
)
