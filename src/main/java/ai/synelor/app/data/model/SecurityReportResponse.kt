/*
 * Combines a day range, read from range_days, with the security controls and the extraction and
 * CSP summaries.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class SecurityReportResponse(
    @SerializedName("range_days") val rangeDays: Int,
    val controls: SecurityControls,
    val extraction: ExtractionSummary,
    val csp: CspSummary,
)
