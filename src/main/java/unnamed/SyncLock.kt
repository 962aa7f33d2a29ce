/*
 * Serializes suspend blocks with a kotlinx Mutex; the Mutex is not reentrant, so a block that
 * calls runLocked again waits forever.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Runs one block at a time: a block waits (suspending) until the one running ends. */
class SyncLock(@Suppress("UNUSED_PARAMETER") flags: Int) {
    private val mutex = Mutex()

    suspend fun <T> runLocked(block: suspend () -> T): T = mutex.withLock { block() }
}
