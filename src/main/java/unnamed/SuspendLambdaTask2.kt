/*
 * Runs one of three coroutine bodies, chosen by kind, against a SyncController. Kinds 0 and 1
 * collect the controller source's primary or secondary flow into a StateCollector tagged with the
 * same number. Kind 2 starts or stops the controller according to a captured switch. invoke builds
 * a fresh copy through create and runs it at once, and create carries over the kind and, for kind
 * 2, the switch.
 */
package unnamed

internal class SuspendLambdaTask2 : SuspendTask, TwoArgFunction {
    private val kind: Byte
    private val controller: SyncController

    // Resume flag for the collecting variants; the captured switch for the third.
    private var flag: Boolean = false

    /**
     * The kind-2 form; flag holds whether the controller should run.
     */
    constructor(controller: SyncController, flag: Boolean, completion: Continuation2?) : super(2, completion) {
        kind = 2
        this.controller = controller
        this.flag = flag
    }

    /**
     * The collecting form, for kinds 0 and 1; flag starts false.
     */
    constructor(controller: SyncController, completion: Continuation2?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.controller = controller
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val taskScope = scope as TaskScope
        val continuation = completion as Continuation2
        return when (kind) {
            0.toByte() -> {
                (create(continuation, taskScope) as SuspendLambdaTask2).invokeSuspend(Unit)
                // The collecting kinds always report themselves as suspended to the caller.
                CoroutineMarker.COROUTINE_SUSPENDED
            }
            1.toByte() -> {
                (create(continuation, taskScope) as SuspendLambdaTask2).invokeSuspend(Unit)
                CoroutineMarker.COROUTINE_SUSPENDED
            }
            else -> {
                (create(continuation, taskScope) as SuspendLambdaTask2).invokeSuspend(Unit)
                // Kind 2 completes at once with Unit.
                Unit
            }
        }
    }

    override fun create(completion: Continuation2, value: Any?): Continuation2 =
        when (kind) {
            0.toByte() -> SuspendLambdaTask2(controller, completion, 0)
            1.toByte() -> SuspendLambdaTask2(controller, completion, 1)
            else -> SuspendLambdaTask2(controller, flag, completion)
        }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0.toByte() -> {
                ResultChecks.throwOnFailure(result)
                if (flag) {
                    if (!flag) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        FlowErrors.nothingReturned()
                    }
                    return null
                }
                val collector = StateCollector(controller, 0)
                // Set before collect, so a later resumption takes the branch above instead of
                // collecting again.
                flag = true
                controller.source.primary.flow.collect(collector, this)
                return CoroutineMarker.COROUTINE_SUSPENDED
            }
            1.toByte() -> {
                ResultChecks.throwOnFailure(result)
                if (flag) {
                    if (!flag) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        FlowErrors.nothingReturned()
                    }
                    return null
                }
                val collector = StateCollector(controller, 1)
                flag = true
                controller.source.secondary.flow.collect(collector, this)
                return CoroutineMarker.COROUTINE_SUSPENDED
            }
            else -> {
                ResultChecks.throwOnFailure(result)
                if (flag) {
                    // Switch on: the controller starts only if canStart allows it, and it is
                    // marked started first.
                    if (controller.canStart()) {
                        controller.started = true
                        controller.start()
                    }
                } else if (controller.started) {
                    controller.stop()
                }
                return Unit
            }
        }
    }
}
