package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

// ── Tier Management ──

data class TierUpdateRequest(
    @SerializedName("account_tier") val accountTier: String,
    @SerializedName("tier_source") val tierSource: String? = "manual"
)
