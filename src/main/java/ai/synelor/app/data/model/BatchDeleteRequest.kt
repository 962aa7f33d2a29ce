/*
 * Request body listing chat session ids, sent as session_ids, for batch deletion.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class BatchDeleteRequest(
    @SerializedName("session_ids") val sessionIds: List<String>
)
