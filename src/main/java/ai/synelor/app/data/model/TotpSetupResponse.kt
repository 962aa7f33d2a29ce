/*
 * TOTP setup payload carrying otpauth URI, secret and QR code data URL.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class TotpSetupResponse(
    @SerializedName("otpauth_uri") val otpauthUri: String,
    val secret: String,
    @SerializedName("qr_code_data_url") val qrCodeDataUrl: String
)
