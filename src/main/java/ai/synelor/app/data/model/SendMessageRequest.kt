/*
 * Holds one chat message for Gson to serialize, with snake_case wire keys from SerializedName and
 * defaults for mode, voice style, memory use and conciseness.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class SendMessageRequest(
    val message: String,
    @SerializedName("session_id") val sessionId: String? = null,
    val mode: String = "Fast",
    @SerializedName("voice_style") val voiceStyle: String = "LayVoice",
    @SerializedName("use_memory") val useMemory: Boolean = true,
    val conciseness: String = "normal",
    @SerializedName("attachment_filenames") val attachmentFilenames: List<String>? = null,
)
