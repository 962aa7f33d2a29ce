/*
 * Request body for creating a commitment: text is required, while with_whom and session_id are
 * optional.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class CommitmentCreateRequest(
    val text: String,
    @SerializedName("with_whom") val withWhom: String? = null,
    @SerializedName("session_id") val sessionId: String? = null
)
