package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Active-connections payload: the number of online users and the
 * display names behind that count.
 */
data class ActiveConnectionsResponse(
    @SerializedName("online_count") val onlineCount: Int,
    @SerializedName("online_users") val onlineUsers: List<String>,
)
