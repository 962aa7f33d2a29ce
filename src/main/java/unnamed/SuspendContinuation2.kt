/*
 * A coroutine lambda whose kind byte picks one of four calls on the owner's mailbox, each taking
 * the Long value. Kind 0 calls ErrorHandlingKt.handle, kind 1 dispatches a MailboxMessage as
 * UserInput, and kinds 2 and 3 call deliver with true and false. invokeSuspend is a two-step state
 * machine: the first run makes the call, and a resume only rethrows a failure. combine builds a
 * new instance per call and starts it.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendContinuation2(
    val owner: ScopeHolder,
    var value: Long,
    completion: CoroutineContinuation?,
    val kind: Byte,
) : CoroutineLambda(2, completion), BinaryFunction {
    /**
     * Set before the mailbox call, so a resume after suspension takes the other branch and does
     * not repeat the call.
     */
    var started = false

    constructor(owner: ScopeHolder, completion: CoroutineContinuation?) : this(
        owner,
        0L,
        completion,
        0,
    )

    /**
     * Kind 0 takes its value from the RetryCounter input. Other kinds go through create, which
     * ignores input and copies this instance's value.
     */
    override fun combine(input: Any?, continuation: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val counterValue = (input as RetryCounter).value
                val lambda = SuspendContinuation2(owner, continuation as CoroutineContinuation)
                lambda.value = counterValue
                lambda.invokeSuspend(Unit)
            }
            else -> {
                (create(continuation as CoroutineContinuation, input) as SuspendContinuation2).invokeSuspend(Unit)
            }
        }
    }

    override fun create(continuation: CoroutineContinuation, input: Any?): CoroutineContinuation {
        return when (kind.toInt()) {
            0 -> {
                val lambda = SuspendContinuation2(owner, continuation)
                lambda.value = (input as RetryCounter).value
                lambda
            }
            // Kinds 1 and 2 keep their kind, and every other non-zero kind becomes 3.
            1 -> SuspendContinuation2(owner, value, continuation, 1)
            2 -> SuspendContinuation2(owner, value, continuation, 2)
            else -> SuspendContinuation2(owner, value, continuation, 3)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val owner = this.owner
        val suspended = COROUTINE_SUSPENDED
        return when (kind.toInt()) {
            0 -> {
                // When resumed, kind 0 returns the resumed result itself rather than Unit.
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    result
                } else {
                    ResultChecks.throwOnFailure(result)
                    started = true
                    // The result of handle is returned directly, so COROUTINE_SUSPENDED from it
                    // passes out to the caller.
                    ErrorHandlingKt.handle(owner.mailbox, value, this)
                }
            }
            1 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val mailbox = owner.mailbox
                    val message = MailboxMessage(value, null)
                    started = true
                    // Suspension is passed upward, and the later resume re-enters with started
                    // already true.
                    if (mailbox.dispatch(MessageSource.UserInput, message, this) == suspended) return suspended
                }
                Unit
            }
            2 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val mailbox = owner.mailbox
                    started = true
                    if (mailbox.deliver(value, true, this) == suspended) return suspended
                }
                Unit
            }
            else -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val mailbox = owner.mailbox
                    started = true
                    if (mailbox.deliver(value, false, this) == suspended) return suspended
                }
                Unit
            }
        }
    }
}
