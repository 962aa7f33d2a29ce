/*
 * Gson writes displayName and preferredLanguage under snake_case keys, and the other fields as
 * named.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    val email: String,
    val password: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("preferred_language") val preferredLanguage: String,
)
