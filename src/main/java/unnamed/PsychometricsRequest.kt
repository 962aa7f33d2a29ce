package unnamed

import com.google.gson.annotations.SerializedName

/** One assessment result as saved for the user or a contact. */
data class PsychometricsRequest(
    @SerializedName("tool_id") val toolId: String?,
    @SerializedName("user_id") val userId: String?,
    val date: String,
    val data: Map<String, Any?>,
    @SerializedName("schema_version") val schemaVersion: Int?,
)
