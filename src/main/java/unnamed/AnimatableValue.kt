/*
 * Holds a value that can be snapped or animated. snapTo and runAnimation both pass their work to
 * MutexLike.runExclusive on the one mutex field, so both paths go through the same object. The
 * init block picks lower and upper bound vectors from the runtime type of state.vector, and
 * coerceToBounds clamps values against them. snapTo is a hand-written continuation state machine.
 * runAnimation builds an AnimationState from the current value, a start velocity taken from
 * state.vector and the target, and passes state.lastFrameTime on as the start time.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AnimatableValue(
    initialValue: Any?,
    val converter: TwoWayConverter,
    val visibilityThreshold: Any? = null,
    val label: String = "Animatable"
) {
    val state: Duration = Duration(converter, initialValue, null, 60)

    val isRunning: MutableState = mutableStateOf(false)

    val currentValue: MutableState = mutableStateOf(initialValue)

    val mutex: MutexLike = MutexLike()

    val defaultSpec: SpringSpec = SpringSpec(visibilityThreshold)

    val negativeInfinityBounds: AnimationVector
    val positiveInfinityBounds: AnimationVector
    val lowerBound: AnimationVector
    val upperBound: AnimationVector

    /**
     * The type checks run in the order clip, size, point, and a vector that matches none of them
     * gets the default pair. lowerBound and upperBound start out as the very same objects as the
     * unbounded defaults.
     */
    init {
        val typeVector = state.vector
        val isClip = typeVector is ClipVector
        negativeInfinityBounds = if (isClip) {
            ClipLower.clipLower
        } else if (typeVector is SizeVector) {
            ClipLower.sizeLower
        } else if (typeVector is PointVector) {
            ClipLower.pointLower
        } else {
            ClipLower.defaultLower
        }
        positiveInfinityBounds = if (isClip) {
            ClipLower.clipUpper
        } else if (typeVector is SizeVector) {
            ClipLower.sizeUpper
        } else if (typeVector is PointVector) {
            ClipLower.pointUpper
        } else {
            ClipLower.defaultUpper
        }
        lowerBound = negativeInfinityBounds
        upperBound = positiveInfinityBounds
    }

    val value: Any?
        get() = state.valueState.value

    /**
     * The value is converted to a vector only when a bound is in force, and each out-of-range
     * component is then clamped. For example, a vector [5, -3] with bounds [0, 0] and [4, 4]
     * becomes [4, 0] and is converted back, while a value already in range is returned as given,
     * with no round trip.
     */
    fun coerceToBounds(value: Any?): Any? {
        val lo: AnimationVector = lowerBound
        val hi: AnimationVector = upperBound
        // Only clamp when bounds differ from the unbounded defaults.
        if (lo != negativeInfinityBounds || hi != positiveInfinityBounds) {
            val vector: AnimationVector = converter.convertToVector(value) as AnimationVector
            var idx = 0
            var changed = false
            val size: Int = vector.getSize()
            while (idx < size) {
                if (vector[idx] < lo[idx] || vector[idx] > hi[idx]) {
                    vector[idx] = RangeMath.coerceIn(vector[idx], lo[idx], hi[idx])
                    changed = true
                }
                idx++
            }

            if (changed) {
                return converter.convertFromVector(vector)
            }
        }
        return value
    }

    /**
     * Only the vector, the frame time and isRunning change. The Long.MIN_VALUE frame time is what
     * the next runAnimation passes to AnimateToBlock as its start time.
     */
    fun reset() {
        val state = this.state
        state.vector.reset()
        state.lastFrameTime = Long.MIN_VALUE
        isRunning.value = false
    }

    fun snapTo(continuation: Continuation3, value: Any?): Any? {
        // Reuse a resumed frame, otherwise start a new one.
        val frame: SnapToContinuation
        // A set high bit in label marks a resume of this same frame, and subtracting it restores
        // the label that was stored before suspension.
        if (continuation is SnapToContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label -= Int.MIN_VALUE
        } else {
            frame = SnapToContinuation(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val block = SnapToBlock(this, value, null)
            // label becomes 1 before the call, so a resume after COROUTINE_SUSPENDED only checks
            // the result and builds no second SnapToBlock.
            frame.label = 1
            val outcome = MutexLike.runExclusive(mutex, block, frame)
            val suspended = COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return Unit
    }

    companion object {
        @JvmStatic
        fun runAnimation(
            animatable: AnimatableValue,
            targetValue: Any?,
            animationSpec: AnimationSpec?,
            continuation: Continuation3,
            mask: Int
        ): Any? {
            // The bit with value 2 in mask selects defaultSpec over the argument. The callers
            // shown pass 12 (binary 1100), where that bit is clear, so their own spec is used.
            val spec: AnimationSpec? = if ((mask and 2) != 0) animatable.defaultSpec else animationSpec
            val startVelocity = animatable.converter.convertFromVector(animatable.state.vector)
            val startValue = animatable.value
            val converter = animatable.converter
            val animation = AnimationState(
                spec,
                converter,
                startValue,
                targetValue,
                converter.convertToVector(startVelocity) as AnimationVector
            )
            val startTime: Long = animatable.state.lastFrameTime
            return MutexLike.runExclusive(
                animatable.mutex,
                AnimateToBlock(animatable, startVelocity, animation, startTime, null),
                continuation
            )
        }
    }
}
