/*
 * Runs one of two suspend blocks, picked by the variant byte. Variant 0 awaits f on its my3 target
 * as a single suspending step. Variant 1 takes a Boolean and passes it to jm2.a without
 * suspending, along with the package manager and a ComponentName for WorkManager's
 * RescheduleReceiver. Each call to c works on a fresh instance, so flag belongs to that single
 * run.
 */
package unnamed

import android.content.ComponentName
import android.content.Context

import androidx.work.impl.background.systemalarm.RescheduleReceiver
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

class ComponentEnabler(
    @JvmField val target: Any?,
    completion: Continuation<Any?>?,
    @JvmField val variant: Byte
) : el3(2, completion), k81 {
    // Suspend label for variant 0; the requested enabled state for variant 1.
    @JvmField var flag: Boolean = false

    override fun c(o: Any?, o1: Any?): Any? {
        val unit = Unit
        when (variant.toInt()) {
            0 -> {
                val scope = o as ni0
                // Builds a fresh instance through r and starts it, so the caller gets back
                // whatever u returns: COROUTINE_SUSPENDED or Unit.
                return (r(o1 as Continuation<Any?>, scope) as ComponentEnabler).u(unit)
            }
            else -> {
                val enabled = o as Boolean
                val completion = o1 as Continuation<Any?>
                // Builds the instance directly and ignores what u returns; variant 1's u has no
                // suspension point and always returns Unit, so nothing is lost.
                val continuation = ComponentEnabler(target as Context, completion, 1)
                continuation.flag = enabled
                continuation.u(unit)
                return unit
            }
        }
    }

    override fun r(completion: Continuation<Any?>, o: Any?): Continuation<Any?> {
        when (variant.toInt()) {
            0 -> return ComponentEnabler(target as my3, completion, 0)
            else -> {
                val continuation = ComponentEnabler(target as Context, completion, 1)
                continuation.flag = o as Boolean
                return continuation
            }
        }
    }

    override fun u(o: Any?): Any? {
        var result: Any? = Unit
        when (variant.toInt()) {
            0 -> {
                // flag is already true only when u runs again after f suspended; that run just
                // checks the resumed value and finishes with Unit.
                if (flag) {
                    if (flag) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val worker = target as my3
                    // Set before calling f, so the resume after a suspension lands in the finished
                    // branch instead of calling f again.
                    flag = true
                    val step = worker.f(this)
                    val suspended: Any = COROUTINE_SUSPENDED
                    if (step === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                ResultChecks.throwOnFailure(o)
                val enabled = flag
                val context = target as Context
                val packageManager = context.packageManager
                jm2.a(
                    packageManager,
                    ComponentName(context, RescheduleReceiver::class.java),
                    enabled,
                    hm2.g
                )
                return result
            }
        }
    }
}
