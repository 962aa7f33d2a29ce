package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** Retry predicate: logs the failure, waits 30 s per attempt up to [UnfinishedWork.MAX_DELAY_MS], then retries. */
internal val unfinishedWorkCheck: suspend FlowCollector<*>.(Throwable, Long) -> Boolean = { cause, attempt ->
    WorkLogger.get().error(UnfinishedWork.TAG, "Cannot check for unfinished work", cause)
    val delayMs = minOf(attempt * 30_000L, UnfinishedWork.MAX_DELAY_MS)
    delay(delayMs)
    true
}
