package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Executes requests sequentially with mutex-protected locking.
 */
internal class RequestExecutor {
    private val mutex = Mutex()
    /**
     * Non-null only while a request is suspended waiting for its continuation to be resumed.
     */
    val activeRequest = mutableStateOf<PendingRequest?>(null)

    /**
     * Queues the request behind any running one; only one request can run at a time.
     */
    suspend operator fun invoke(
            message: String,
            actionLabel: String? = null,
            duration: RequestDuration =
                    if (actionLabel == null) RequestDuration.Short else RequestDuration.Indefinite,
    ): Any? =
            execute(
                    RequestDescriptor(
                            message,
                            actionLabel,
                            duration,
                    )
            )

    /**
     * Acquires the mutex, publishes the request and suspends until it is resumed.
     */
    suspend fun execute(request: RequestDescriptor): Any? =
            mutex.withLock {
                // The mutex stays held until the continuation is resumed or cancelled, so later
                // requests wait their turn.
                try {
                    suspendCancellableCoroutine<Any?> { continuation ->
                        activeRequest.value = PendingRequest(request, continuation)
                    }
                } finally {
                    // Cleared on both resume and cancellation, so a finished request is never left
                    // published.
                    activeRequest.value = null
                }
            }
}
