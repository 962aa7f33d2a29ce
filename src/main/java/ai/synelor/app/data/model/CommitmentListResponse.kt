/*
 * Response wrapper holding the list of commitments under the commitments key.
 */
package ai.synelor.app.data.model

data class CommitmentListResponse(
    val commitments: List<Commitment> = emptyList()
)
