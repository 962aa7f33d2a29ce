/*
 * Runs one of eleven one-step suspend blocks against a gd3 sheet, chosen by the variant byte.
 * Every variant checks the incoming value and makes at most one suspending call on the sheet. That
 * call is f, d or g, or b toward hd3.Expanded when c_2.f accepts that state; variant 7 calls g
 * only while sheet.d.i.value is hd3.Hidden. c discards the ni0 scope it receives and starts a
 * fresh instance from r, so each run has its own label.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

class VisibilityStateContinuation(
    @JvmField val sheet: gd3,
    completion: Continuation<Any?>?,
    @JvmField val variant: Byte
) : el3(2, completion), k81 {
    // Suspend label of the state machine.
    @JvmField var label: Boolean = false

    /**
     * Every branch below is identical: the variant matters only to r, which copies it into the new
     * instance, and to u.
     */
    override fun c(o: Any?, o1: Any?): Any? {
        val unit = Unit
        // The cast to ni0 fails with a ClassCastException for any other receiver, even though r
        // never uses the scope.
        val scope = o as ni0
        val completion = o1 as Continuation<Any?>
        when (variant.toInt()) {
            0 -> return (r(completion, scope) as VisibilityStateContinuation).u(unit)
            1 -> return (r(completion, scope) as VisibilityStateContinuation).u(unit)
            2 -> return (r(completion, scope) as VisibilityStateContinuation).u(unit)
            3 -> return (r(completion, scope) as VisibilityStateContinuation).u(unit)
            4 -> return (r(completion, scope) as VisibilityStateContinuation).u(unit)
            5 -> return (r(completion, scope) as VisibilityStateContinuation).u(unit)
            6 -> return (r(completion, scope) as VisibilityStateContinuation).u(unit)
            7 -> return (r(completion, scope) as VisibilityStateContinuation).u(unit)
            8 -> return (r(completion, scope) as VisibilityStateContinuation).u(unit)
            9 -> return (r(completion, scope) as VisibilityStateContinuation).u(unit)
            else -> return (r(completion, scope) as VisibilityStateContinuation).u(unit)
        }
    }

    /**
     * Any variant byte outside 0 to 9 is rebuilt as 10, for example 12 becomes 10; u sends both to
     * its else branch, so the behavior is unchanged.
     */
    override fun r(completion: Continuation<Any?>, o: Any?): Continuation<Any?> {
        when (variant.toInt()) {
            0 -> return VisibilityStateContinuation(sheet, completion, 0)
            1 -> return VisibilityStateContinuation(sheet, completion, 1)
            2 -> return VisibilityStateContinuation(sheet, completion, 2)
            3 -> return VisibilityStateContinuation(sheet, completion, 3)
            4 -> return VisibilityStateContinuation(sheet, completion, 4)
            5 -> return VisibilityStateContinuation(sheet, completion, 5)
            6 -> return VisibilityStateContinuation(sheet, completion, 6)
            7 -> return VisibilityStateContinuation(sheet, completion, 7)
            8 -> return VisibilityStateContinuation(sheet, completion, 8)
            9 -> return VisibilityStateContinuation(sheet, completion, 9)
            else -> return VisibilityStateContinuation(sheet, completion, 10)
        }
    }

    override fun u(o: Any?): Any? {
        // Read up front because variants 2 and 4 both test and target the same hd3.Expanded value.
        val expanded = hd3.Expanded
        var result: Any? = Unit
        val sheet = this.sheet
        // When a sheet call returns this marker, u returns it so the caller knows the block will
        // be resumed through u later.
        val suspended: Any = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                // label true means u is running again after the sheet call suspended; it only
                // checks the resumed value and returns Unit.
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    // label is set before the call, so the resume after a suspension takes the
                    // finished branch rather than calling f again.
                    label = true
                    // Only the suspension marker is passed through; any other value from sheet.f
                    // is dropped and the block ends with Unit.
                    if (sheet.f(this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            // Variants 1, 6, 8 and the else branch share this exact body calling sheet.d.
            1 -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    label = true
                    if (sheet.d(this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            // Variant 2 and variant 4 are the same expanded-state request.
            2 -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    // label is set even when c_2.f rejects hd3.Expanded; then b is never called
                    // and the block finishes at once with Unit.
                    label = true
                    // Animates to the expanded state only when that state is accepted.
                    if (sheet.c_2.f(expanded) as Boolean && sheet.b(expanded, sheet.e, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            // Variant 3 is the only unconditional caller of sheet.g.
            3 -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    label = true
                    if (sheet.g(this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            // Variant 4 repeats variant 2: label is set before the conditional call, so a resume
            // never re-runs the check.
            4 -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    label = true
                    // The && short-circuits: when c_2.f returns false, b does not run and the
                    // result stays Unit.
                    if (sheet.c_2.f(expanded) as Boolean && sheet.b(expanded, sheet.e, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            // Variants 0, 5 and 9 share this body calling sheet.f.
            5 -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    label = true
                    if (sheet.f(this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            6 -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    label = true
                    if (sheet.d(this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            7 -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    // Unlike every other variant, label is set only inside the check, so when
                    // sheet.d.i.value is not hd3.Hidden the block returns Unit with label still
                    // false.
                    if (sheet.d.i.value === hd3.Hidden) {
                        label = true
                        // Example: if sheet.d.i.value is hd3.Hidden and g suspends,
                        // COROUTINE_SUSPENDED is returned and the next u call finds label true.
                        if (sheet.g(this) === suspended) {
                            result = suspended
                        }
                    }
                }
                return result
            }
            8 -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    label = true
                    if (sheet.d(this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            // Variant 9 repeats variant 0; a resume here finishes without calling f again.
            9 -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    label = true
                    if (sheet.f(this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    label = true
                    // The else branch also serves any variant byte outside 0 to 9, since r
                    // rebuilds those as 10 and 10 lands here as well.
                    if (sheet.d(this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
