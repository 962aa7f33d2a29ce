package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs

/** Runs a decay from [startValue] when its magnitude exceeds 1 and returns the value left over. */
suspend fun animateFloat(startValue: Float, animation: FlingHandler, spec: ScrollTarget): Float {
    val f = startValue
    // Values such as 0.5 or -1 are returned as they are, with no animation.
    if (!(abs(f) > 1.0f)) return f
    val velocityRef = VelocityRef()
    // This stays the result unless the frame handler changes it.
    velocityRef.value = f
    val initialVelocity = VelocityRef()
    val cancelledRef = Timing.createState(0.0f, f, 28)
    try {
        val currentIteration = animation.decaySpec
        DecayAnimations.animateDecay(cancelledRef, currentIteration, false, DecayFrameHandler(initialVelocity, spec, velocityRef, animation))
    } catch (_: CancellationException) {
        // On cancellation, the state's velocity at that moment is what is left.
        velocityRef.value = (cancelledRef.velocity() as Number).toFloat()
    }
    return velocityRef.value
}
