/*
 * The job sends a SendMessageRequest and collects its reply. Using the repository's current token,
 * it builds a flow from SendMessageCall, wraps it in a CatchFlow whose handler is
 * SendErrorHandler, and collects it with a ReplyCollector. collect is the only suspension point,
 * and started marks it as passed, so a resume just returns Unit.
 */
package unnamed

import ai.synelor.app.data.model.SendMessageRequest
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

class SendMessageFlow(
    val viewModel: ChatViewModel,
    val request: SendMessageRequest,
    val sessionHolder: Ref.ObjectRef<Any?>,
    val persistSession: Boolean,
    val generateTitle: Boolean,
    continuation: Continuation3?,
) : SuspendLambda(2, continuation), Lambda2
{
    var started = false

    override fun invoke(scopeArg: Any?, completion: Any?): Any? {
        val scope = scopeArg as CoroutineScope
        return (create(completion as Continuation3, scope) as SendMessageFlow).invokeSuspend(Unit)
    }

    override fun create(continuation: Continuation3?, value: Any?): Continuation3 {
        return SendMessageFlow(viewModel, request, sessionHolder, persistSession, generateTitle, continuation)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        val started = this.started
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            val viewModel = this.viewModel
            val repository = viewModel.repository
            val token = repository.authStore.currentToken()
            // Without a token nothing is sent: illegalState is called with "Not authenticated" and
            // null is returned.
            if (token == null) {
                Failures.illegalState("Not authenticated")
                return null
            }
            val eventParser = repository.eventParser
            val messages = Flows.flowFrom(SendMessageCall(eventParser, request, Endpoints.baseUrl("https://app.example/api"), token, null))
            // sessionHolder is a single Ref.ObjectRef handed to both the error handler and the
            // collector, so a value that either one stores in it is seen by the other.
            val errorHandler = SendErrorHandler(viewModel, sessionHolder, null)
            val guarded = CatchFlow(messages, errorHandler, 1.toByte())
            val collector = ReplyCollector(viewModel, persistSession, sessionHolder, generateTitle)
            this.started = true
            val outcome = guarded.collect(collector, this)
            val suspended = COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
