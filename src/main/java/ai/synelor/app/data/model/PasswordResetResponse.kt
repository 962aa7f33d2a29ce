/*
 * Carries a reset status and message. The password may be null, and emailSent is read from the
 * email_sent key.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class PasswordResetResponse(
    val status: String,
    val message: String,
    val password: String?,
    @SerializedName("email_sent") val emailSent: Boolean,
)
