/*
 * Journal entry request: required content, with optional "client_id" and ts defaulting to null.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class JournalEntryRequest(
    val content: String,
    @field:SerializedName("client_id") val clientId: String? = null,
    val ts: Long? = null,
)
