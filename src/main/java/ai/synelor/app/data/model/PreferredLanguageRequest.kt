/*
 * Wraps one language string, which Gson serializes under the key preferred_language.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class PreferredLanguageRequest(
    @SerializedName("preferred_language") val preferredLanguage: String,
)
