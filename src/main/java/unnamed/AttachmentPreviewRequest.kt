/*
 * A Gson body that pairs a session id, sent as session_id, with a list of file names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AttachmentPreviewRequest(
    @SerializedName("session_id") val sessionId: String,
    val filenames: List<String>,
)
