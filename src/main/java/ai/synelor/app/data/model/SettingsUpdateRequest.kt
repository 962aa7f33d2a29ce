/*
 * Settings update body; nudgeEnabled is a nullable Int, sent under the key nudge_enabled.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class SettingsUpdateRequest(
    @SerializedName("preferred_language") val preferredLanguage: String,
    @SerializedName("nudge_enabled") val nudgeEnabled: Int? = null,
)
