/*
 * The job scrolls a LazyListState to the last item of a list read from chatState. Variant 0 reads
 * a MessageListState's messages, and variant 1 reads a ConversationListState's items. invoke
 * builds a fresh job through create and runs invokeSuspend, whose only suspension point is
 * animateScrollToItem; started marks that this point has been reached.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import unnamed.ReadableState as State
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ScrollToLastItemJob(
    val listState: LazyListState,
    val chatState: State,
    continuation: Continuation3?,
    val variant: Byte,
) : SuspendLambda(2, continuation), Lambda2
{
    var started = false

    override fun invoke(scopeArg: Any?, completion: Any?): Any? {
        val variant = this.variant
        val done = Unit
        val scope = scopeArg as CoroutineScope
        val continuation = completion as Continuation3
        // Both variants take the same path here, and they differ only inside invokeSuspend.
        return when (variant.toInt()) {
            0 -> (create(continuation, scope) as ScrollToLastItemJob).invokeSuspend(done)
            else -> (create(continuation, scope) as ScrollToLastItemJob).invokeSuspend(done)
        }
    }

    override fun create(continuation: Continuation3?, value: Any?): Continuation3 {
        val variant = this.variant
        val chatState = this.chatState
        val listState = this.listState
        return when (variant.toInt()) {
            0 -> ScrollToLastItemJob(listState, chatState, continuation, 0)
            else -> ScrollToLastItemJob(listState, chatState, continuation, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        // outcome stays Unit unless the scroll suspends, so a finished or skipped scroll returns
        // Unit.
        var outcome: Any? = Unit
        val listState = this.listState
        val suspended = COROUTINE_SUSPENDED
        val chatState = this.chatState
        when (variant.toInt()) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else if (!(chatState.getValue() as MessageListState).messages.isEmpty()) {
                    // For five messages, lastIndex is 4.
                    val lastIndex = (chatState.getValue() as MessageListState).messages.size - 1
                    // started is set before scrolling, so a resume after suspension skips the
                    // scroll and returns Unit.
                    this.started = true
                    if (listState.animateScrollToItem(lastIndex, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                ResultChecks.throwOnFailure(result)
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else if (!(chatState.getValue() as ConversationListState).items.isEmpty()) {
                    // These are the same steps as variant 0, using the items of a
                    // ConversationListState.
                    val lastIndex = (chatState.getValue() as ConversationListState).items.size - 1
                    this.started = true
                    if (listState.animateScrollToItem(lastIndex, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
