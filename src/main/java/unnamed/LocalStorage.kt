/*
 * Keeps the journal outbox in SharedPreferences and mirrors it in a StateFlow. update runs a
 * transform on the current list, writes the result as JSON and then publishes it. add appends
 * through update, and get and state read the flow.
 */
package unnamed

import ai.synelor.app.data.model.PendingJournalEntry
import android.content.Context
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The journal outbox as PendingJournalViewModel names it. */
interface SyncManager {
    val state: StateFlow<List<PendingJournalEntry>>
    fun get(clientId: String): PendingJournalEntry?
    fun update(transform: (List<PendingJournalEntry>) -> List<PendingJournalEntry>)
    fun add(entry: PendingJournalEntry)
}

/** The journal outbox as JournalSyncer names it. */
typealias OutboxStore = LocalStorage

/**
 * The journal outbox: entries written while offline wait here, for every user of the device
 * (each row names its owner), until JournalSyncer sends them. The whole list is kept as JSON in
 * one preference (through the app's Gson, the JsonMapper) and rewritten on every change, so it
 * survives a restart.
 */
class LocalStorage(context: Context, mapper: fb1) : SyncManager {
    private val gson = mapper.gson
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val listType = object : TypeToken<List<PendingJournalEntry>>() {}.type
    private val lock = Any()

    /**
     * Declared after gson, prefs and listType because read() uses them while the object is being
     * constructed.
     */
    private val entries = MutableStateFlow(read())
    override val state: StateFlow<List<PendingJournalEntry>> = entries.asStateFlow()

    override fun get(clientId: String): PendingJournalEntry? = entries.value.firstOrNull { it.clientId == clientId }

    override fun update(transform: (List<PendingJournalEntry>) -> List<PendingJournalEntry>) {
        // The lock serializes updates, so each of two concurrent transforms sees the other's
        // result rather than overwriting it.
        synchronized(lock) {
            val next = transform(entries.value)
            // apply queues the disk write and returns. The flow is set after it, so subscribers
            // only see a list already handed to preferences.
            prefs.edit().putString(KEY_ENTRIES, gson.toJson(next, listType)).apply()
            entries.value = next
        }
    }

    override fun add(entry: PendingJournalEntry) = update { it + entry }

    private fun read(): List<PendingJournalEntry> {
        val json = prefs.getString(KEY_ENTRIES, null) ?: return emptyList()
        // A missing key, or JSON that parses to null, gives an empty outbox.
        return gson.fromJson<List<PendingJournalEntry>>(json, listType) ?: emptyList()
    }

    companion object {
        const val PREFS_NAME = "journal_outbox"
        const val KEY_ENTRIES = "entries"
    }
}
