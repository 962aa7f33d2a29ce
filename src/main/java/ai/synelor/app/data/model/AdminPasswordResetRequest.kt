/*
 * Request body for an admin password reset; newPassword may be null and sendEmail defaults to
 * false.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class AdminPasswordResetRequest(
    @SerializedName("new_password") val newPassword: String? = null,
    @SerializedName("send_email") val sendEmail: Boolean = false
)
