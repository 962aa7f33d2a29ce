package ai.synelor.app.data.model

import unnamed.ab3

/**
 * Active-connections payload: the number of online users and the
 * display names behind that count.
 */
data class ActiveConnectionsResponse(
    @ab3("online_count") val onlineCount: Int,
    @ab3("online_users") val onlineUsers: List<String>,
)
