package unnamed

import com.google.gson.annotations.SerializedName

data class SubscriptionStatusResponse(
    val status: String?,
    @SerializedName("is_active") val isActive: Boolean = false,
)
