/*
 * The companion init builds three shared SpringLike specs once, and animateSelection, a
 * continuation-passing state machine, chooses one of them from the types of fromSpec and toSpec.
 * With a spec it calls AnimatableValue.runAnimation under label 1, and without one it calls snapTo
 * under label 2. Both resume paths only check the result and return Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Predefined animation specs and a helper that animates to a target with the
 * spec chosen from the given vectors, or snaps to it when none applies.
 */
abstract class AnimationSpecs {
    companion object {
        @JvmField
        val fastSpec: SpringLike

        @JvmField
        val slowSpec: SpringLike

        @JvmField
        val fadeSpec: SpringLike

        init {
            // fastSpec uses PlainEasing, while slowSpec and fadeSpec share this curve. fastSpec
            // and fadeSpec also share the first argument, 120.
            val easing = BezierEasing(0.4f, 0.0f, 0.6f, 1.0f)
            fastSpec = SpringLike(120, PlainEasing.INSTANCE, 2)
            slowSpec = SpringLike(150, easing, 2)
            fadeSpec = SpringLike(120, easing, 2)
        }

        @JvmStatic
        fun animateSelection(
            animatable: AnimatableValue,
            targetValue: Float,
            toSpec: SelectionVector?,
            fromSpec: SelectionVector?,
            continuation: ContinuationBase
        ): Any? {
            // Reuse a resumed frame, otherwise start a new one.
            val frame: AnimateSelectionContinuation
            if (continuation is AnimateSelectionContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                frame = continuation
                frame.label -= Int.MIN_VALUE
            } else {
                frame = AnimateSelectionContinuation(continuation)
            }
            val result = frame.result
            val label = frame.label
            val done = Unit
            if (label != 0) {
                if (label != 1 && label != 2) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                return done
            }
            ResultChecks.throwOnFailure(result)

            // fromSpec wins whenever it is non-null: a fromSpec of any other type yields null,
            // toSpec is not consulted, and the call snaps. With fromSpec null, a PivotVector
            // toSpec gives fadeSpec, and OtherVector, SpringVector or TweenVector give slowSpec.
            // When both are null the call also snaps.
            val animSpec: SpringLike? = if (fromSpec != null) {
                when (fromSpec) {
                    is OtherVector, is SpringVector, is PivotVector, is TweenVector -> fastSpec
                    else -> null
                }
            } else if (toSpec != null) {
                when (toSpec) {
                    is OtherVector, is SpringVector -> slowSpec
                    is PivotVector -> fadeSpec
                    is TweenVector -> slowSpec
                    else -> null
                }
            } else {
                null
            }

            val suspended = COROUTINE_SUSPENDED
            if (animSpec != null) {
                val target = DpValue(targetValue)
                frame.label = 1
                // Mask 12 leaves the value-2 bit clear, so animSpec is used rather than the
                // animatable's defaultSpec.
                if (AnimatableValue.runAnimation(animatable, target, animSpec, frame, 12) !== suspended) {
                    return done
                }
            } else {
                val target = DpValue(targetValue)
                frame.label = 2
                if (animatable.snapTo(frame, target) !== suspended) {
                    return done
                }
            }
            return suspended
        }
    }
}
