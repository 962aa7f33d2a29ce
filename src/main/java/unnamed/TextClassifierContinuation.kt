/*
 * Drives three suspend blocks over editable text, chosen by the variant byte and fixed by the
 * constructor used. Variant 0 hands the text, position and a TextClassifier receiver to gr2.a.
 * Variant 1 turns position into a target with m63.h and passes it to qg1.c together with a b2
 * block. Variant 2 asks gr2.e for a suggested range and applies it to the field state only while
 * the text and selection are unchanged. c always builds a fresh instance through r and runs u on
 * it, and each variant suspends at most once, tracked by the single label.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class TextClassifierContinuation private constructor(
    @JvmField val variant: Byte,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val position: Long,
    completion: Continuation<Any?>?
) : el3(2, completion), k81 {
    // Suspend label of the state machine.
    @JvmField var label: Boolean = false
    /**
     * Holds the invocation receiver for variants 0 and 1, set in r, and the br2 owner for variant
     * 2, set by its constructor.
     */
    @JvmField var captured: Any? = null

    /**
     * Variant 2 passes selection as receiver and text as argument; the owner has no slot in the
     * primary constructor, so it goes into captured.
     */
    constructor(owner: br2, text: CharSequence, position: Long, selection: as3, completion: Continuation<Any?>?) :
        this(2, selection, text, position, completion) {
        captured = owner
    }

    constructor(position: Long, completion: Continuation<Any?>?, behaviors: gr2, text: CharSequence) :
        this(0, behaviors, text, position, completion)

    constructor(metrics: m63, position: Long, source: Ref.FloatRef, completion: Continuation<Any?>?) :
        this(1, metrics, source, position, completion)

    override fun c(o: Any?, o1: Any?): Any? {
        val unit = Unit
        when (variant.toInt()) {
            0 -> {
                val classifier = o as TextClassifier
                return (r(o1 as Continuation<Any?>, classifier) as TextClassifierContinuation).u(unit)
            }
            1 -> {
                val scope = o as j63
                return (r(o1 as Continuation<Any?>, scope) as TextClassifierContinuation).u(unit)
            }
            else -> {
                val scope = o as ni0
                return (r(o1 as Continuation<Any?>, scope) as TextClassifierContinuation).u(unit)
            }
        }
    }

    override fun r(completion: Continuation<Any?>, o: Any?): Continuation<Any?> {
        // Variant 2 ignores the receiver o and copies the owner from captured into the new
        // instance.
        when (variant.toInt()) {
            0 -> {
                val behaviors = receiver as gr2
                val text = argument as CharSequence
                val continuation = TextClassifierContinuation(position, completion, behaviors, text)
                // The TextClassifier passed to c is kept here until u reads it.
                continuation.captured = o
                return continuation
            }
            1 -> {
                val continuation = TextClassifierContinuation(receiver as m63, position, argument as Ref.FloatRef, completion)
                continuation.captured = o
                return continuation
            }
            else -> return TextClassifierContinuation(
                captured as br2,
                argument as CharSequence,
                position,
                receiver as as3,
                completion
            )
        }
    }

    override fun u(o: Any?): Any? {
        val position = this.position
        var result: Any? = Unit
        val suspended: Any = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val classifier = captured as TextClassifier?
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val behaviors = receiver as gr2
                    val text = argument as CharSequence
                    // The classifier is already in a local, so the field is dropped before
                    // suspending and the paused continuation no longer refers to it.
                    captured = null
                    label = true
                    if (behaviors.a(text, position, classifier, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            1 -> {
                val metrics = receiver as m63
                val scope = captured as j63?
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    // scope was read from captured before the field is cleared below, so b2 still
                    // gets the receiver that was passed to c.
                    val target = metrics.h(position)
                    val source = argument as Ref.FloatRef
                    val block = b2(source, metrics, scope, 15)
                    captured = null
                    label = true
                    if (qg1.c(0.0f, target, 0.0f, q52.M(0.0f, 0.0f, null, 7), block, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                val text = argument as CharSequence
                val selection = receiver as as3
                val fieldState = selection.a
                val suggested: Any?
                if (label) {
                    // On resume the suggested range arrives as o instead of as the return value of
                    // gr2.e.
                    if (!label) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(o)
                    suggested = o
                } else {
                    ResultChecks.throwOnFailure(o)
                    val owner = captured as br2
                    label = true
                    // The owner is cast to gr2, so a br2 that does not also implement gr2 fails
                    // here with a ClassCastException.
                    suggested = (owner as gr2).e(text, position, this)
                    if (suggested === suspended) {
                        return suspended
                    }
                }
                val range = suggested as mt3?
                // Apply the suggestion only if the text and selection are still what they were when it was requested.
                if (!selection.d && range != null) {
                    val newSelection = range.a
                    if (ul1.h(fieldState.f().i, text) && mt3.c(fieldState.f().j, position) && !mt3.c(newSelection, fieldState.f().j)) {
                        fieldState.m(newSelection)
                    }
                }
                return result
            }
        }
    }
}
