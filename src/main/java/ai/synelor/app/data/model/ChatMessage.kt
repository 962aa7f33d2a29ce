/*
 * One chat message, where id and rating are nullable and role and content are required.
 */
package ai.synelor.app.data.model

data class ChatMessage(
    val id: Int? = null,
    val role: String,
    val content: String,
    val rating: Int? = null,
)
