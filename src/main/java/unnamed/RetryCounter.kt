/*
 * Maps session ids to message counts; get returns null for a session never recorded.
 */
package unnamed

/**
 * How many messages each chat session held when a reply was last sent, so a dropped reply can be
 * found again in the server's history. Keyed by session id.
 */
class RetryCounter {
    val counts = HashMap<String, Int>()

    operator fun get(sessionId: String): Int? = counts[sessionId]
}
