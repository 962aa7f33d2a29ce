/*
 * Holds a journal entry with its client id, owner, content, timestamp and failed flag. Gson writes
 * the full key names but also accepts the one-letter alternate keys when reading.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class PendingJournalEntry(
    @SerializedName("clientId", alternate = ["a"]) val clientId: String,
    @SerializedName("owner", alternate = ["b"]) val owner: String,
    @SerializedName("content", alternate = ["c"]) val content: String,
    @SerializedName("ts", alternate = ["d"]) val ts: Long,
    @SerializedName("failed", alternate = ["e"]) val failed: Boolean = false,
)
