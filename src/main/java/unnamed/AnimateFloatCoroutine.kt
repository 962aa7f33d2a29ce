package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs

/** Runs a decay from [startValue] when its magnitude exceeds 1 and returns the value left over. */
suspend fun animateFloat(startValue: Float, flingHandler: FlingHandler, scrollTarget: ScrollTarget): Float {
    // Values such as 0.5 or -1 are returned as they are, with no animation.
    if (!(abs(startValue) > 1.0f)) return startValue
    val remaining = VelocityRef()
    // This stays the result unless the frame handler changes it.
    remaining.value = startValue
    val initialVelocity = VelocityRef()
    val decayState = Timing.createState(0.0f, startValue, 28)
    try {
        val decaySpec = flingHandler.decaySpec
        DecayAnimations.animateDecay(decayState, decaySpec, false, DecayFrameHandler(initialVelocity, scrollTarget, remaining, flingHandler))
    } catch (_: CancellationException) {
        // On cancellation, the state's velocity at that moment is what is left.
        remaining.value = (decayState.velocity() as Number).toFloat()
    }
    return remaining.value
}
