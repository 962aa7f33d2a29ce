// Stand-in: the thin members through which the files' hand-written state machines call
// kotlinx.coroutines' suspend functions with an explicit continuation (returning the result or
// kotlin's COROUTINE_SUSPENDED), as compiled Kotlin does.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

/** Runs [call] as a suspend function whose caller is [continuation]. */
@Suppress("UNCHECKED_CAST")
internal fun suspendCall(continuation: Continuation<*>, call: suspend () -> Any?): Any? =
    (call as Function1<Continuation<*>, Any?>).invoke(continuation)

/** Mutex.lock(owner = null). */
fun Mutex.d(continuation: Continuation<*>): Any? = suspendCall(continuation) { lock(null) }

/** Mutex.unlock(owner). */
fun Mutex.f(owner: Any?) = unlock(owner)

/**
 * Runs [call], a suspend function returning a Result, as compiled Kotlin calls it: the Result's raw
 * value (the value, or its Result.Failure) when it does not suspend, else COROUTINE_SUSPENDED, and
 * [continuation] is later resumed with the boxed Result.
 */
internal fun resultCall(continuation: Continuation<*>, call: suspend () -> Result<*>): Any? {
    val outcome = suspendCall(continuation) { call() }
    return if (outcome === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) outcome else (outcome as n03).g
}
