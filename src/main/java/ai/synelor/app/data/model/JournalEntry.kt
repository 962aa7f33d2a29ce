/*
 * Gson-mapped journal entry with nullable edit time, ack and client id; @Transient keeps syncState
 * out of Gson reading and writing.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class JournalEntry(
    val id: Int,
    val ts: Long,
    val content: String,
    @field:SerializedName("edited_at") val editedAt: Long? = null,
    val ack: String? = null,
    @field:SerializedName("client_id") val clientId: String? = null,
    // Local-only state; excluded from serialization.
    @Transient val syncState: JournalSyncState? = null,
)
