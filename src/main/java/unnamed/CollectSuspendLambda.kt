/*
 * Runs a restricted suspend body against an EventScope receiver. In cases 1 and 2 it feeds one
 * Boolean per awaited frame into the payload. create builds a new instance with the same payload
 * and caseIndex and keeps the receiver in scope, and invoke calls create and then starts
 * invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda

/**
 * One class serves three payload kinds, picked by caseIndex. Case 0 waits for a Phase. Case 1
 * passes a flag to a function, and any other value passes it to a FlagReceiver.
 */
internal class CollectSuspendLambda(
    private val payload: Any,
    completion: Continuation<Any?>?,
    private val caseIndex: Byte,
) : RestrictedSuspendLambda(2, completion), Function2<Any?, Continuation<Unit>, Any?> {

    /**
     * False on the first run. Once true, a resume treats the passed-in value as the result of the
     * pending await instead of starting a new one.
     */
    private var started: Boolean = false
    private var scope: Any? = null

    override fun invoke(value: Any?, completion: Continuation<Unit>): Any? = when (caseIndex.toInt()) {
        0 -> (create(value, completion) as CollectSuspendLambda).invokeSuspend(Result.success(Unit))
        // For cases 1 and 2 the return is always COROUTINE_SUSPENDED, which matches invokeSuspend:
        // those branches only return by suspending or by throwing.
        1 -> (create(value, completion) as CollectSuspendLambda).invokeSuspend(Result.success(Unit)).let { COROUTINE_SUSPENDED }
        else -> (create(value, completion) as CollectSuspendLambda).invokeSuspend(Result.success(Unit)).let { COROUTINE_SUSPENDED }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseIndex.toInt()) {
        0 -> CollectSuspendLambda(payload as Phase, completion as Continuation<Any?>, 0).also { it.scope = value }
        1 -> CollectSuspendLambda(payload as (Any?) -> Any?, completion as Continuation<Any?>, 1).also { it.scope = value }
        else -> CollectSuspendLambda(payload as FlagReceiver, completion as Continuation<Any?>, 2).also { it.scope = value }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex.toInt()) {
            0 -> {
                val receiver = scope as EventScope?
                if (started) {
                    // The value resumed by awaitPhase becomes this lambda's result.
                    return result.getOrThrow()
                }
                result.throwOnFailure()
                val phase = payload as Phase
                // Case 0 never needs scope after suspending, so the receiver is dropped and passed
                // directly instead.
                scope = null
                started = true
                return EventScopes.awaitPhase(receiver, phase, this)
            }
            1 -> {
                val receiver = scope as EventScope
                var current: Any?
                if (started) {
                    current = result.getOrThrow()
                } else {
                    result.throwOnFailure()
                    // scope must stay set because a resume casts it to a non-null EventScope at
                    // the top of this branch; clearing it would make that cast throw.
                    scope = receiver
                    started = true
                    // If a frame is available at once, the do-while below handles it without
                    // suspending.
                    current = receiver.awaitFrame(Phase.Initial, this)
                    if (current === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Report every frame until the scope suspends
                do {
                    // On resume, current is the resumed value and must be a Frame, or the cast
                    // throws. The payload receives the negation of Utils.isFromTouchOnly(frame).
                    val frame = current as Frame
                    (payload as (Any?) -> Any?)(!Utils.isFromTouchOnly(frame))
                    scope = receiver
                    started = true
                    current = receiver.awaitFrame(Phase.Initial, this)
                } while (current !== COROUTINE_SUSPENDED)
                return COROUTINE_SUSPENDED
            }
            else -> {
                val receiver = scope as EventScope
                var current: Any?
                if (started) {
                    current = result.getOrThrow()
                } else {
                    result.throwOnFailure()
                    scope = receiver
                    started = true
                    current = receiver.awaitFrame(Phase.Initial, this)
                    if (current === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Same loop as case 1, with FlagReceiver.setFlag in place of the function call.
                do {
                    val frame = current as Frame
                    (payload as FlagReceiver).setFlag(!Utils.isFromTouchOnly(frame))
                    scope = receiver
                    started = true
                    current = receiver.awaitFrame(Phase.Initial, this)
                } while (current !== COROUTINE_SUSPENDED)
                return COROUTINE_SUSPENDED
            }
        }
    }
}
