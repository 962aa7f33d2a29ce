/*
 * Groups the extraction enforcement switch and its four numeric limits. Gson maps each
 * extraction_-prefixed key to a shorter property name, for example extraction_flag_threshold to
 * flagThreshold.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class SecurityControls(
    @SerializedName("extraction_enforce") val extractionEnforce: Boolean,
    @SerializedName("extraction_flag_threshold") val flagThreshold: Int,
    @SerializedName("extraction_campaign_count") val campaignCount: Int,
    @SerializedName("extraction_window_seconds") val windowSeconds: Int,
    @SerializedName("extraction_throttle_seconds") val throttleSeconds: Int,
)
