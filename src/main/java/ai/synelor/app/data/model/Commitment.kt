/*
 * Gson model of one commitment, with snake_case JSON keys mapped through SerializedName.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * withWhom, dueAt and remindedAt are nullable and default to null.
 */
data class Commitment(
    val id: String,
    val text: String,
    @SerializedName("with_whom") val withWhom: String? = null,
    @SerializedName("created_at") val createdAt: Long,
    @SerializedName("due_at") val dueAt: Long? = null,
    val status: String,
    @SerializedName("reminded_at") val remindedAt: Long? = null
)
