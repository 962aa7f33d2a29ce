/*
 * Runs as a coroutine body that makes one JournalSyncer.syncOnce pass; the scope, completion and
 * kind are not read.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** At application start, sends whatever the journal outbox still holds (kind 1, the one kind used). */
class JournalSyncBlock(
    private val syncer: JournalSyncer,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        syncer.syncOnce()
    }
}
