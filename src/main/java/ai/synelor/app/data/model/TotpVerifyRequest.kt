/*
 * Pairs mfaToken, serialized as mfa_token, with a verification code.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class TotpVerifyRequest(
    @SerializedName("mfa_token") val mfaToken: String,
    val code: String
)
