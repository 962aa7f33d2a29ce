/*
 * Maps a Gson-parsed server health report; only backendBuild and geoip are nullable, and only
 * geoip defaults to null.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class SystemHealthResponse(
    val status: String,
    val version: String,
    @SerializedName("backend_build") val backendBuild: String?,
    val environment: String,
    val os: String,
    val resources: HealthResources,
    @SerializedName("tech_stats") val techStats: TechStats,
    val geoip: GeoIpInfo? = null,
)
