/*
 * Exposes the socket session that walk-mode microphone audio is sent over.
 */
package unnamed

/**
 * Walk mode's microphone sender as NotificationCollector's kind 11 holds it: each audio chunk goes as JSON on the
 * socket of [client], the walk-mode socket session.
 */
interface AudioStreamController {
    val client: SocketSession
}
