package ai.synelor.app.data.model

import unnamed.JsonName

/**
 * buildDate and ageDays may be null; present and status have no null allowance.
 */
data class GeoIpInfo(
    val present: Boolean,
    @field:JsonName("build_date") val buildDate: String?,
    @field:JsonName("age_days") val ageDays: Int?,
    val status: String,
)
