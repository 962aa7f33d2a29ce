/*
 * Runs a producer's work as a restartable suspend task that has two modes, chosen by the private
 * constructor's byte. In mode 0 the body calls producer.block with the sink, the stored state and
 * this task. In mode 1 it wraps the sink in a ForwardingCollector and collects the producer's
 * upstream into it. invoke always goes through create, so each call runs on a fresh copy, and
 * invokeSuspend sets invoked before starting the body so that a later resume only checks the
 * result.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

class ResumableInvocation private constructor(
    @JvmField val variant: Byte,
    @JvmField val producer: FlowProducer,
    @JvmField val sink: EventSink,
    @JvmField var state: Any?,
    completion: ResumeHandle?
) : SuspendTask(2, completion), TwoArgFunction {

    /**
     * Mode 0 keeps the given state, and create passes that state on to each copy.
     */
    constructor(producer: FlowProducer, sink: EventSink, state: Any?, completion: ResumeHandle?) :
        this(0, producer, sink, state, completion)

    /**
     * Mode 1 starts with a null state; create later stores in the copy the value it receives.
     */
    constructor(producer: FlowProducer, sink: EventSink, completion: ResumeHandle?) :
        this(1, producer, sink, null, completion)

    // Set once the body has started, so a later resume only rethrows a failed result.
    @JvmField
    var invoked = false

    override fun invoke(scopeArg: Any?, completionArg: Any?): Any? {
        val variant = this.variant
        val done = Unit
        val scope = scopeArg as TaskScope?
        val completion = completionArg as ResumeHandle?
        return when (variant.toInt()) {
            // Both branches do the same thing: make a copy bound to completion, then start it with
            // Unit as the result.
            0 -> (create(completion, scope) as ResumableInvocation).invokeSuspend(done)
            else -> (create(completion, scope) as ResumableInvocation).invokeSuspend(done)
        }
    }

    override fun create(completion: ResumeHandle?, value: Any?): ResumeHandle? {
        val variant = this.variant
        val sink = this.sink
        val producer = this.producer
        return when (variant.toInt()) {
            // The value argument is ignored here, and the copy reuses this.state.
            0 -> ResumableInvocation(producer, sink, this.state, completion)
            else -> {
                val copy = ResumableInvocation(producer, sink, completion)
                copy.state = value
                copy
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        var outcome: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val invoked = this.invoked
                if (invoked) {
                    if (invoked) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val block = this.producer.block
                    val argument = this.state
                    // This is set before the call so that, if block suspends, resuming this task
                    // rethrows a failed result instead of running block again.
                    this.invoked = true
                    // Returns the suspended marker when block suspends; otherwise outcome stays
                    // Unit, whatever block returned.
                    if (block.invoke(this.sink, argument, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                // In mode 1, state holds the value that create stored, which invoke passes as the
                // TaskScope.
                val scope = this.state as TaskScope?
                val invoked = this.invoked
                if (invoked) {
                    if (invoked) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // A new Ref.ObjectRef is created for each run and handed to the collector as its
                    // previous-value holder.
                    val previous = Ref.ObjectRef<Any?>()
                    val base: FlowProducerBase = this.producer
                    val upstream = base.upstream
                    val collector = ForwardingCollector(previous, scope, base, this.sink, 0)
                    // Cleared after the scope has been copied to a local, so this task does not
                    // hold it while collecting.
                    this.state = null
                    this.invoked = true
                    if (upstream.collect(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
