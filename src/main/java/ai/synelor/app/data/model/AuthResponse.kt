/*
 * Authentication reply decoded by Gson.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so one class holds replies with tokens, with
 * requires_2fa and mfa_token, or any mix, and callers must null-check each field.
 */
data class AuthResponse(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    val username: String? = null,
    val role: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("requires_2fa") val requires2fa: Boolean? = null,
    @SerializedName("mfa_token") val mfaToken: String? = null,
)
