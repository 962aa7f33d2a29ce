package ai.synelor.app.data.model

// ─── Update Session Request ──────────────────────────────────────────────────
data class UpdateSessionRequest(
    val title: String
)
