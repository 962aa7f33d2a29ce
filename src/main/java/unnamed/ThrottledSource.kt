/*
 * Lets a Mailbox act as a consumption handler. While inactive it takes nothing. consumeBytes also
 * takes nothing while the mailbox is busy; otherwise it converts the available bytes to an amount,
 * consumes it and packs the result.
 */
package unnamed

internal class ThrottledSource(
    val source: Mailbox,
    var active: Boolean,
) : ConsumptionHandler {

    override fun consumeBytes(consumed: Long, available: Long, kind: Int): Long =
        if (!active || source.state.isBusy()) {
            0L
        } else {
            source.toPacked(source.adjust(source.state.consume(source.adjust(source.toAmount(available)))))
        }

    override suspend fun consumeBytesSuspend(consumed: Long, available: Long): PackedPair =
        PackedPair(
            if (active) {
                // Drains unless a drain is already running, and reports as taken the available
                // amount minus what is left.
                val left = if (source.isDraining) 0L else source.drain(available).value
                PackedPair.difference(available, left)
            } else {
                0L
            }
        )
}
