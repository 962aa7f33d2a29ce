/*
 * Chat session summary, where created_at and updated_at stay raw strings, title may be null, and
 * messageCount defaults to zero.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class ChatSession(
    val id: String,
    val title: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("message_count") val messageCount: Int = 0,
)
