/*
 * Runs a suspending animation that steps frames from the coroutine's frame clock while the
 * velocity field is at least 0.01 in magnitude, then awaits one final frame if velocity is still
 * nonzero. Each frame callback receives this helper, so velocity, velocityVector and startTime are
 * shared with them. isAnimating stops overlapping calls, and the finally block resets timing and
 * vector state even on failure or cancellation.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class AnimateToZeroHelper(spec: AnimationSpecProvider) {
    @JvmField
    val animatable: VectorizedAnimation = spec.vectorize(VectorConverters.FLOAT)

    @JvmField
    var isAnimating = false

    @JvmField
    var startTime: Long = Long.MIN_VALUE

    @JvmField
    var velocityVector: FloatVector = ZERO_VECTOR

    @JvmField
    var velocity: Float = 0.0f

    suspend fun animateToZero(target: AnimationTarget, frameNotifier: FrameNotifier) {
        if (isAnimating) {
            StateErrors.throwIllegalState("animateToZero called while previous animation is running")
        }
        val durationScale = coroutineContext[ContextKeys.DURATION_SCALE]?.scaleFactor() ?: 1.0f
        isAnimating = true
        try {
            // Step frames until the velocity has decayed; a zero scale allows only one step.
            while (true) {
                if (abs(velocity) < 0.01f) {
                    break
                }
                FrameClocks.clockFrom(coroutineContext).awaitFrame(DecayFrameCallback(this, durationScale, target))
                frameNotifier.onFrame()
                if (durationScale == 0.0f) {
                    break
                }
            }
            // Example: a velocity of 0.005 skips the loop but still gets the final frame; exactly
            // 0 skips both.
            if (abs(velocity) != 0.0f) {
                FrameClocks.clockFrom(coroutineContext).awaitFrame(FinalFrameCallback(this, target, 11))
                frameNotifier.onFrame()
            }
        } finally {
            startTime = Long.MIN_VALUE
            velocityVector = ZERO_VECTOR
            isAnimating = false
        }
    }

    companion object {
        @JvmField
        val ZERO_VECTOR = FloatVector(0.0f)
    }
}
