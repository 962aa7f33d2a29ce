/*
 * GeoIP data state: presence flag, nullable "build_date" and "age_days" fields, plus a status
 * string.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class GeoIpInfo(
    val present: Boolean,
    @field:SerializedName("build_date") val buildDate: String?,
    @field:SerializedName("age_days") val ageDays: Int?,
    val status: String,
)
