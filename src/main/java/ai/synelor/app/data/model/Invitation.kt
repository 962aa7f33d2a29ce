/*
 * Invitation record keyed by id; "created_at" and "used_at" timestamps may be null.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class Invitation(
    val id: Int,
    val email: String,
    val status: String,
    @field:SerializedName("created_at") val createdAt: String?,
    @field:SerializedName("used_at") val usedAt: String?,
)
