package ai.synelor.app.data.model

import unnamed.JsonName

/**
 * The total is a separate count; nothing here derives it from the list sizes.
 */
data class ExtractionSummary(
    val total: Int,
    val campaigns: List<CampaignRow>,
    @field:JsonName("by_user") val byUser: List<UserCount>,
    val recent: List<ExtractionAttempt>,
)
