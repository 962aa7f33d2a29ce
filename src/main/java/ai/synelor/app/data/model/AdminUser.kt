/*
 * One user row in an admin listing, decoded by Gson.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class AdminUser(
    val id: String,
    val username: String,
    val role: String?,
    val email: String?,
    @SerializedName("account_tier") val accountTier: String?,
    @SerializedName("is_pro") val isPro: Boolean,
    @SerializedName("doc_count") val docCount: Int,
    @SerializedName("assessment_count") val assessmentCount: Int,
    @SerializedName("chat_count") val chatCount: Int,
    @SerializedName("turn_count") val turnCount: Int,
    @SerializedName("last_login") val lastLogin: Long?,
)
