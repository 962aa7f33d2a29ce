/*
 * Summarizes Content Security Policy violations as a total, counts per directive and recent rows.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class CspSummary(
    val total: Int,
    @SerializedName("by_directive") val byDirective: List<DirectiveCount>,
    val recent: List<CspViolationRow>
)
