/*
 * Reply to an invitation request with a status, how many were created, and error strings.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class CreateInvitationsResponse(
    val status: String,
    @SerializedName("created_count") val createdCount: Int,
    val errors: List<String>
)
