package unnamed

import ai.synelor.app.data.model.JournalEntry
import android.content.Context
import android.util.Log
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Sends the signed-in user's queued outbox entries to the server and
 * publishes every entry that ends up stored on [syncedEntries].
 */
class JournalSyncer(
    @JvmField val context: Context,
    private val outbox: OutboxStore,
    private val journalApi: JournalRepository,
    private val session: NotificationProvider,
) : JournalEvents {
    // Fire-and-forget scope backed by a SupervisorJob so one failed launch
    // does not cancel the others.
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * All drains share this one lock, so launchSync and syncOnce never overlap.
     */
    private val lock = SyncLock(20)
    /**
     * With no subscriber an emitted entry is dropped; with slow subscribers emit suspends once 32
     * entries are buffered.
     */
    private val _syncedEntries = MutableSharedFlow<JournalEntry>(extraBufferCapacity = 32)
    val syncedEntries: SharedFlow<JournalEntry> = _syncedEntries.asSharedFlow()
    override val events: SharedFlow<JournalEntry> get() = syncedEntries

    /** Fire-and-forget drain of the outbox. */
    fun launchSync() {
        scope.launch { syncOnce() }
    }

    /** Runs one drain while holding the lock. */
    suspend fun syncOnce() {
        lock.runLocked {
            syncPending()
        }
    }

    suspend fun syncPending() {
        if (session.currentToken() == null) return // Not signed in; nothing to send.
        val email = session.currentEmail() ?: return

        // Snapshot holds only this user's unflagged rows, oldest ts first, so entries reach the
        // server in the order they were written.
        val pending = outbox.state.value
            .filter { it.owner == email && !it.failed }
            .sortedBy { it.ts }
            .map { it.clientId }

        for (clientId in pending) {
            // Re-read the row before each request; it may have changed since the snapshot above.
            val current = outbox.get(clientId) ?: continue
            if (current.failed) continue
            // A failure inside resolveConflict becomes this entry's outcome as well.
            val outcome = journalApi.postJournalEntry(
                content = current.content,
                clientId = current.clientId,
                ts = current.ts,
            ).fold(
                onSuccess = { server -> resolveConflict(server, clientId) },
                onFailure = { Result.failure(it) },
            )
            if (outcome.isSuccess) {
                // A null result means the server copy was deleted, so nothing is published.
                outcome.getOrNull()?.let { _syncedEntries.emit(it) }
            } else {
                val e = outcome.exceptionOrNull()
                if (e is IOException) {
                    // Offline: leave the remaining entries queued.
                    return
                }
                if (e is ServerException) {
                    // 401 and 402 stop the whole drain without flagging the row, so it is sent
                    // again on a later drain.
                    if (e.code == 401 || e.code == 402) return
                    Log.w("Acme.JournalSync", "Server refused outbox entry: HTTP ${e.code}")
                    // Any other refusal flags the row so later drains skip it, and the loop moves
                    // on to the next entry.
                    outbox.update { entries ->
                        entries.map { if (it.clientId == clientId) it.copy(failed = true) else it }
                    }
                } else {
                    Log.w("Acme.JournalSync", "Outbox entry failed", e)
                    outbox.update { entries ->
                        entries.map { if (it.clientId == clientId) it.copy(failed = true) else it }
                    }
                }
            }
        }
    }

    /**
     * Compares the server's copy with the local outbox row. Matching content
     * clears the row; differing content is sent again and the row is cleared
     * once that succeeds.
     */
    suspend fun resolveConflict(
        server: JournalEntry,
        clientId: String,
    ): Result<JournalEntry?> {
        val local = outbox.get(clientId)
        if (local != null) {
            if (local.content == server.content) {
                outbox.update { entries -> entries.filterNot { it.clientId == clientId } }
                return Result.success(server)
            }
            // If this resend fails, the row stays queued and the failure is returned.
            return journalApi.updateEntry(id = server.id, content = local.content).map { updated ->
                outbox.update { entries -> entries.filterNot { it.clientId == clientId } }
                // Keeps the server's ack and falls back to the local clientId when the response
                // has none.
                updated.copy(ack = server.ack, clientId = updated.clientId ?: clientId)
            }
        }
        // No local row is left for this entry.
        return journalApi.deleteEntry(server.id).map { null }
    }
}
