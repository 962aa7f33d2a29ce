/*
 * Turns mouse-wheel pointer frames into scroll deltas, queues them on eventChannel, and later
 * plays each batch as a scroll followed by a fling. handleFrame runs on input: it sums and scales
 * a frame's wheel deltas, and it offers a ScrollDelta only when the scrollable can move that way.
 * dispatchScroll takes one event and merges in everything still queued through drainEvents. It
 * feeds both velocity trackers, runs a WheelScrollBlock, and then flings with the tracked velocity
 * or with one derived from the offset. trackNextEvent waits a bounded time for a later event and
 * rewrites the latest, offset and snapshot holders that dispatchScroll shares with the block.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration

class FlingScrollBehavior(
    val scrollState: ScrollLogic,
    flingHandler: FlingHandler,
    val flingConfig: PlatformConfig,
    scrollContext: ScrollContext,
    density: DensityScale,
    val scrollNode: ScrollNodeState
) : WheelScrollLogic(flingHandler, scrollContext, density) {

    var dragEvents: PendingEvent? = null

    /**
     * A capacity of Int.MAX_VALUE makes the buffer practically unbounded, so offers do not fail
     * for lack of room under normal event counts; events wait here until dispatchScroll or
     * drainEvents reads them.
     */
    val eventChannel: EventChannel = RuntimeFactories.channel(Int.MAX_VALUE, 6, null)

    // Sums the wheel deltas of the frame, scales them by the platform scroll factor and queues them
    override fun handleFrame(frame: PointerEventData): Boolean {
        val density = this.density
        val viewConfiguration = flingConfig.viewConfiguration as ViewConfiguration
        val sdk = Build.VERSION.SDK_INT
        // Platforms newer than Android O use the ViewConfiguration scroll factors, and older ones
        // use density.toPixels(64f). Both factors are negated, so the sign flips against the raw
        // wheel value: with a factor of -64, a summed y of 1.5 becomes -96.
        val verticalFactor = -(if (sdk > Build.VERSION_CODES.O) viewConfiguration.scaledVerticalScrollFactor else density.toPixels(64.0f))
        val horizontalFactor = -(if (sdk > Build.VERSION_CODES.O) viewConfiguration.scaledHorizontalScrollFactor else density.toPixels(64.0f))
        val changes = frame.changes
        var sum = OffsetValue(0L)
        val size = changes.size
        var index = 0
        var packed: Long
        // packed is read before the bound check, so after the break it holds the full sum. x sits
        // in the upper 32 bits and y in the lower 32 bits as float bits; with no changes the sum
        // stays 0.
        while (true) {
            packed = sum.packed
            if (index >= size) {
                break
            }
            val next = OffsetValue.plus(packed, (changes[index] as PointerChange).scrollDelta)
            sum = OffsetValue(next)
            index++
        }
        val x = Float.fromBits((packed shr 32).toInt()) * horizontalFactor
        val y = Float.fromBits((packed and 0xffffffffL).toInt()) * verticalFactor
        // Repacks the scaled floats in the same layout, with x high and y low.
        val delta = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        val reversed = scrollState.reverseOffset(delta)
        // Only deltas the scrollable can act on after reversal are queued, stamped with the uptime
        // of the frame's first change. true means the channel accepted the event; otherwise the
        // inherited fallbackResult is returned.
        if (ScrollChecks.canScroll(scrollNode.scrollableState, ScrollLogic.singleAxisValue(reversed))) {
            val event = ScrollDelta(delta, (CollectionExtras.firstItem(frame.changes) as PointerChange).uptimeMillis)
            return eventChannel.offer(event) !is FailedResult
        }
        return fallbackResult
    }

    /**
     * Suspending state machine: label 0 starts the scroll, label 1 resumes after the scroll to
     * pick the fling velocity, and label 2 resumes after the fling. speed, limit and offset are
     * written into the frame before each suspension because locals do not survive it.
     */
    fun dispatchScroll(event: ScrollDelta, scrollSpeed: Float, velocityLimit: Float, continuation: ContinuationBase): Any? {
        var frame: DispatchContinuation? = null
        if (continuation is DispatchContinuation) {
            val label = continuation.label
            // A set sign bit marks this function's own frame being re-entered; the bit is cleared
            // and the frame reused instead of wrapping the continuation again.
            if ((label and Int.MIN_VALUE) != 0) {
                continuation.label = label - Int.MIN_VALUE
                frame = continuation
            }
        }
        if (frame == null) {
            frame = DispatchContinuation(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        val trackers = velocityTrackers
        val unit = Unit
        val scrollState = this.scrollState
        val suspended = CoroutineStates.COROUTINE_SUSPENDED
        var speed = scrollSpeed
        var limit = velocityLimit
        val offset: LongHolder
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                Support.throwState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resuming after the scroll: restore the values saved before suspending.
            limit = frame.velocityLimit
            speed = frame.scrollSpeed
            offset = frame.offset
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val latest = ObjectHolder()
            latest.value = event
            val time = event.timeMillis
            val delta = event.delta
            (trackers.horizontal as AxisVelocityTracker).addPoint(Float.fromBits((delta shr 32).toInt()), time)
            (trackers.vertical as AxisVelocityTracker).addPoint(Float.fromBits((delta and 0xffffffffL).toInt()), time)
            // Merge everything already waiting in the channel into this event
            val pending = drainEvents(eventChannel)
            // Tracker points for the queued events are added at their own timestamps before
            // merging, so velocity sees each sample even though only the merged delta is scrolled.
            if (pending != null) {
                val pendingTime = pending.timeMillis
                val pendingDelta = pending.delta
                (trackers.horizontal as AxisVelocityTracker).addPoint(Float.fromBits((pendingDelta shr 32).toInt()), pendingTime)
                (trackers.vertical as AxisVelocityTracker).addPoint(Float.fromBits((pendingDelta and 0xffffffffL).toInt()), pendingTime)
                latest.value = (latest.value as ScrollDelta).merge(pending)
            }
            offset = LongHolder()
            offset.value = scrollState.reverseOffset((latest.value as ScrollDelta).delta)
            // A zero offset after reversal means there is nothing to move, so neither the scroll
            // nor the fling runs.
            if (scrollState.isZeroOffset(offset.value)) {
                return unit
            }
            val snapshot = ObjectHolder()
            snapshot.value = scrollState.snapshot()
            // The block gets the same latest, offset and snapshot holders that trackNextEvent
            // overwrites while the scroll is running.
            val block = WheelScrollBlock(this, snapshot, offset, latest, speed, limit, null)
            frame.offset = offset
            frame.scrollSpeed = speed
            frame.velocityLimit = limit
            frame.label = 1
            if (scroll(block, frame) === suspended) {
                return suspended
            }
        }
        var velocity = ListSupport.velocityOf((trackers.horizontal as AxisVelocityTracker).compute(Float.MAX_VALUE), (trackers.vertical as AxisVelocityTracker).compute(Float.MAX_VALUE))
        if (velocity == 0L) {
            // No tracked velocity: derive one from the remaining offset
            val single = ScrollLogic.singleAxisValue(scrollState.scaleBy(1000.0f, scrollState.scaleBy(Math.min(scrollState.length(offset.value) / 100.0f, limit), scrollState.direction(offset.value))))
            // The derived velocity is length/100 capped at limit, taken along the offset's
            // direction and scaled by 1000. For example, length 250 with limit 2 gives min(2.5, 2)
            // = 2, so 2000. Only a single-axis value is kept, and verticalCheck decides whether it
            // becomes y or x.
            if (single == 0.0f) {
                velocity = 0L
            } else {
                velocity = if (scrollState.verticalCheck.perform() as Boolean) ListSupport.velocityOf(0.0f, single) else ListSupport.velocityOf(single, 0.0f)
            }
        }
        val velocityValue = VelocityValue(velocity)
        // The offset holder is dropped from the frame before the fling, since the label 2 path
        // never reads it.
        frame.offset = null
        frame.scrollSpeed = speed
        frame.velocityLimit = limit
        frame.label = 2
        if (flingHandler.fling(velocityValue, frame) !== suspended) {
            return unit
        }
        return suspended
    }

    companion object {

        /**
         * Waits up to timeoutMillis for the next event. A negative timeout returns false at once,
         * and a null result also gives false. An event overwrites the holders instead of merging:
         * latest becomes that event, offset and snapshot are recomputed, both trackers get its
         * point, and the result tells whether the new offset is non-zero.
         */
        @JvmStatic
        fun trackNextEvent(behaviorArg: FlingScrollBehavior, latestArg: ObjectHolder, offsetArg: LongHolder, snapshotArg: ObjectHolder, timeoutMillis: Long, continuation: ContinuationBase): Any? {
            var frame: WheelEventContinuation? = null
            if (continuation is WheelEventContinuation) {
                val label = continuation.label
                if ((label and Int.MIN_VALUE) != 0) {
                    continuation.label = label - Int.MIN_VALUE
                    frame = continuation
                }
            }
            if (frame == null) {
                frame = WheelEventContinuation(continuation)
            }
            var behavior = behaviorArg
            var latest = latestArg
            var offset = offsetArg
            var snapshot = snapshotArg
            var result = frame.result
            val label = frame.label
            if (label != 0) {
                if (label != 1) {
                    Support.throwState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Resuming after the timed wait: reload the receiver and holders saved in the
                // frame.
                snapshot = frame.snapshot
                offset = frame.offset
                latest = frame.latest
                behavior = frame.behavior
                ResultChecks.throwOnFailure(result)
            } else {
                ResultChecks.throwOnFailure(result)
                if (timeoutMillis < 0L) {
                    return false
                }
                // The timeout is turned into a Duration and back into whole milliseconds for
                // timeoutOrNull; the task is built on behavior.
                val duration = CommonUtils.toDuration(timeoutMillis, TimeUnitKind.MILLISECONDS)
                val task = SuspendTask(behavior, null, 16)
                frame.behavior = behavior
                frame.latest = latest
                frame.offset = offset
                frame.snapshot = snapshot
                frame.label = 1
                result = AsyncSupport.timeoutOrNull(TimeSupport.wholeMillis(duration), task, frame)
                val suspended = CoroutineStates.COROUTINE_SUSPENDED
                if (result === suspended) {
                    return suspended
                }
            }
            val next = result as ScrollDelta?
            val moved: Boolean
            if (next != null) {
                val time = next.timeMillis
                val delta = next.delta
                latest.value = ScrollDelta(delta, time)
                val scrollState = behavior.scrollState
                offset.value = scrollState.reverseOffset(delta)
                snapshot.value = scrollState.snapshot()
                val trackers = behavior.velocityTrackers
                (trackers.horizontal as AxisVelocityTracker).addPoint(Float.fromBits((delta shr 32).toInt()), time)
                (trackers.vertical as AxisVelocityTracker).addPoint(Float.fromBits((delta and 0xffffffffL).toInt()), time)
                moved = !scrollState.isZeroOffset(offset.value)
            } else {
                moved = false
            }
            return moved
        }

        // Takes every queued event from the channel and merges them into one
        @JvmStatic
        fun drainEvents(channel: EventChannel): ScrollDelta? {
            val reader = ChannelReader(channel, 0)
            var merged: ScrollDelta? = null
            // Merging folds left: the running value merges each next event, so queued events a, b,
            // c yield (a merge b) merge c. An empty queue returns null.
            val iterator = ListSupport.iterate(SequenceGenerator(reader, null))
            while (iterator.hasNext()) {
                var next = iterator.next() as ScrollDelta
                if (merged != null) {
                    next = merged.merge(next)
                }
                merged = next
            }
            return merged
        }
    }
}
