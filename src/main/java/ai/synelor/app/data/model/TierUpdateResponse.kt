/*
 * Tier update reply for Gson; JSON key account_tier fills accountTier.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class TierUpdateResponse(
    val status: String,
    val message: String,
    @SerializedName("account_tier") val accountTier: String
)
