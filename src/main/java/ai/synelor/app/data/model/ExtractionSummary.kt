/*
 * Gson-mapped extraction report: a total, campaign rows, per-user counts from "by_user", and
 * recent attempts.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class ExtractionSummary(
    val total: Int,
    val campaigns: List<CampaignRow>,
    @field:SerializedName("by_user") val byUser: List<UserCount>,
    val recent: List<ExtractionAttempt>,
)
