/*
 * Models each event a streamed chat reply can yield as a sealed hierarchy, so a when over it can
 * be exhaustive.
 */
package ai.synelor.app.data.model

sealed class StreamEvent {
    data class SessionId(val id: String) : StreamEvent()
    data class Status(val status: String) : StreamEvent()
    data class Token(val text: String) : StreamEvent()
    data class MessageId(val id: Int) : StreamEvent()
    data object SubscriptionRequired : StreamEvent()
    data class Error(val message: String) : StreamEvent()
    data object Done : StreamEvent()
}
