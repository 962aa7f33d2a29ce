package unnamed

import kotlinx.coroutines.coroutineScope

class ValueUpdateJob(
    private val variant: Byte,
    private val target: Any,
    private val value: Any,
    private val store: Any
) {
    suspend fun run() {
        // Any variant other than 0 or 1, including negative bytes, is handled as a host update.
        when (variant.toInt()) {
            0 -> {
                val track = target as Track
                val pipeline = store as Pipeline
                val block = writeValueBlock(track, value, pipeline)
                // coroutineScope returns only after the block and every coroutine it launches have
                // completed.
                coroutineScope(block)
            }
            1 -> {
                updateTrack(target as Track, value, store as Pipeline)
            }
            else -> {
                updateHost(
                    host = target as TrackHost,
                    value = value,
                    block = store as (suspend (Any?, Any?, Any?) -> Any?),
                )
            }
        }
    }

    /**
     * Variant 1 — resets the track and moves it to [value]. The offset is
     * -4 when [value] equals the track's preferences value, -5 when it
     * equals the bus value, and -3 otherwise; only with -3 the track is
     * awaited before the pipeline is finished.
     */
    private suspend fun updateTrack(track: Track, value: Any, pipeline: Pipeline) {
        val bus = track.bus
        track.reset()
        track.lastUpdate = Long.MIN_VALUE
        track.setProgress(0.0f)
        // Preferences is checked first, so a value equal to both the preferences and bus values
        // gets -4.
        val offset = when {
            value == track.preferences.value -> -4.0f
            value == bus.value -> -5.0f
            else -> -3.0f
        }
        pipeline.setPending(value)
        pipeline.setDelay(0L)
        bus.value = value
        track.setProgress(0.0f)
        track.emit(value)
        pipeline.setOffset(offset)
        if (offset == -3.0f) {
            track.awaitIdle()
        }
        pipeline.finish()
    }

    /**
     * Variant 2 — stores [value] as pending and animates the host with
     * the `block` transformation. If the host's predicate then accepts
     * the value, the container is scrolled to the matching position and
     * both value states are set to [value].
     */
    private suspend fun updateHost(host: TrackHost, value: Any, block: (suspend (Any?, Any?, Any?) -> Any?)?) {
        // Pending is set before animating, while the target and current values change only if the
        // predicate accepts.
        host.pending.value = value
        Animate.animate(hostBlock(host, 3), hostAction(block, host))
        if (host.predicate(value)) {
            val position = host.rate().invoke(value)
            host.scroller.scrollTo(position, host.timeline.current())
            host.targetValue.value = value
            host.currentValue.value = value
        }
    }
}
