package unnamed

/**
 * Walk mode's microphone sender as NotificationCollector's kind 11 holds it: each audio chunk goes as JSON on the
 * socket of [client], the walk-mode view model.
 */
class AudioStreamController(@JvmField val client: WalkModeViewModel)
