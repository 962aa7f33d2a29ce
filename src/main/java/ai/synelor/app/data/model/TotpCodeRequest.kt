package ai.synelor.app.data.model

// ── TOTP / MFA ────────────────────────────────────────────────────────────────

data class TotpCodeRequest(val code: String)
