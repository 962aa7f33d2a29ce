/*
 * One recorded CSP violation; only the timestamp is non-null, and directive and both URIs may be
 * null.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class CspViolationRow(
    val timestamp: Long,
    val directive: String?,
    @SerializedName("blocked_uri") val blockedUri: String?,
    @SerializedName("document_uri") val documentUri: String?
)
