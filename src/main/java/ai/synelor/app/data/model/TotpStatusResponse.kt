/*
 * TOTP enabled flag plus backup_codes_remaining count mapped to backupCodesRemaining.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class TotpStatusResponse(
    val enabled: Boolean,
    @SerializedName("backup_codes_remaining") val backupCodesRemaining: Int
)
