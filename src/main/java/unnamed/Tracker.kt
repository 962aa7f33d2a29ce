/*
 * Holds the open chat session id as a state flow that starts at null, the value for a new chat.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The chat session tracker as ChatViewModel names it. */
typealias ChatArgs = Tracker

/**
 * Which chat session is open: null for a new chat, else the session id. The navigation sets it,
 * ChatViewModel follows it.
 */
class Tracker {
    val state = MutableStateFlow<String?>(null)
}
