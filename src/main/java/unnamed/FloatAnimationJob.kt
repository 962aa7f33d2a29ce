/*
 * Three coroutine bodies share one SuspendLambda and are selected by kind. Kinds 0 and 1 animate
 * the secondaryAnimatable or primaryAnimatable of an AnimatedOffsetNode to targetValue. Kind 2
 * runs the OFFSET_ACTION found in a semantics configuration and yields the float that action
 * returns. invoke makes a fresh job through create and starts it with invokeSuspend. started
 * records that the single suspension point has been passed, so a resumed call only checks the
 * result.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FloatAnimationJob : SuspendLambda, Lambda2 {
    var started = false
    /**
     * kind chooses the body in invoke, create and invokeSuspend. Kinds 0 and 1 expect received to
     * be an AnimatedOffsetNode, and any other kind expects a SemanticsOwnerRef.
     */
    val kind: Byte
    val received: Any?
    var targetValue: Float = 0f

    constructor(node: AnimatedOffsetNode, value: Float, continuation: Continuation3?, kind: Byte) : super(2, continuation)
    {
        this.kind = kind
        received = node
        targetValue = value
    }

    /**
     * This constructor always gives kind 2, and targetValue stays 0 until create copies in the
     * float argument.
     */
    constructor(owner: SemanticsOwnerRef, continuation: Continuation3?) : super(2, continuation)
    {
        kind = 2
        received = owner
    }

    override fun invoke(first: Any?, completion: Any?): Any? {
        val kind = this.kind
        val done = Unit
        when (kind.toInt()) {
            0 -> {
                val scope = first as CoroutineScope
                return (create(completion as Continuation3, scope) as FloatAnimationJob).invokeSuspend(done)
            }
            1 -> {
                val scope = first as CoroutineScope
                return (create(completion as Continuation3, scope) as FloatAnimationJob).invokeSuspend(done)
            }
            else -> {
                // Only kind 2 reads the first argument, as a Number converted to Float. Kinds 0
                // and 1 take it as a CoroutineScope and keep the targetValue already stored.
                val floatValue = (first as Number).toFloat()
                return (create(completion as Continuation3, floatValue) as FloatAnimationJob).invokeSuspend(done)
            }
        }
    }

    override fun create(continuation: Continuation3?, value: Any?): Continuation3 {
        val kind = this.kind
        val received = this.received
        when (kind.toInt()) {
            // Kinds 0 and 1 carry over the node and targetValue, and the value argument is
            // ignored.
            0 -> return FloatAnimationJob(received as AnimatedOffsetNode, targetValue, continuation, 0)
            1 -> return FloatAnimationJob(received as AnimatedOffsetNode, targetValue, continuation, 1)
            else -> {
                val job = FloatAnimationJob(received as SemanticsOwnerRef, continuation)
                job.targetValue = (value as Number).toFloat()
                return job
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val kind = this.kind
        val done = Unit
        val suspended = COROUTINE_SUSPENDED
        val received = this.received
        when (kind.toInt()) {
            0 -> {
                val node = received as AnimatedOffsetNode
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val animatable = node.secondaryAnimatable
                    // A node whose animatable is null completes at once with Unit, and nothing is
                    // animated.
                    if (animatable == null) {
                        return done
                    }
                    val value = this.targetValue
                    // useFallbackSpec swaps in AnimationDefaults.fallbackSpec. Mask 12 then keeps
                    // this spec in use instead of the animatable's defaultSpec.
                    val spec = if (node.useFallbackSpec) AnimationDefaults.fallbackSpec else node.animationSpec
                    // started is set before the call, so a resume after suspension enters the
                    // branch that only checks outcome.
                    this.started = true
                    outcome = AnimatableValue.runAnimation(animatable, value, spec, this, 12)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val animationResult = outcome as AnimationResult
                return done
            }
            1 -> {
                val node = received as AnimatedOffsetNode
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    // These are the same steps as kind 0, but applied to primaryAnimatable.
                    val animatable = node.primaryAnimatable
                    if (animatable == null) {
                        return done
                    }
                    val value = this.targetValue
                    val spec = if (node.useFallbackSpec) AnimationDefaults.fallbackSpec else node.animationSpec
                    this.started = true
                    outcome = AnimatableValue.runAnimation(animatable, value, spec, this, 12)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val animationResult = outcome as AnimationResult
                return done
            }
            else -> {
                val owner = received as SemanticsOwnerRef
                val value = this.targetValue
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val config = owner.node.config
                    val actionKey = SemanticsActions.OFFSET_ACTION
                    // A missing action throws "Required value was null.". Otherwise the action is
                    // invoked with the packed offset and this job as its continuation.
                    val action = config.properties.get(actionKey) as Lambda2?
                    if (action == null) {
                        throw ExceptionFactory.create("Required value was null.")
                    }
                    val scrollInfo = owner.node.config.valueFor(SemanticsProperties.SCROLL_INFO) as ScrollInfo
                    // The float's raw bits are packed into the low 32 bits.
                    val packed = value.toRawBits().toLong() and 0xffffffffL
                    // The mask keeps negative floats intact. -1.0f has raw bits 0xBF800000, a
                    // negative Int, and toLong() alone would fill the high 32 bits with ones; with
                    // the mask the long is 0x00000000BF800000.
                    val offset = PackedOffset(packed)
                    this.targetValue = value
                    this.started = true
                    outcome = action.invoke(offset, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The action's PackedOffset result is read back the same way, taking the low 32
                // bits as raw float bits. This Float, rather than Unit, is the job's result.
                val unpacked = Float.fromBits(((outcome as PackedOffset).packedValue and 0xffffffffL).toInt())
                return unpacked
            }
        }
    }
}
