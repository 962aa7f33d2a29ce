/*
 * Wraps a JSON list of backup code strings under key codes.
 */
package ai.synelor.app.data.model

data class TotpBackupCodesResponse(
    val codes: List<String>
)
