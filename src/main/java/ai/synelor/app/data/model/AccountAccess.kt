package ai.synelor.app.data.model

/**
 * Client-side account access state, derived purely from the already-fetched
 * user profile. It only decides what the app shows the user.
 * [serverVerdict] is consulted first when present; otherwise access is
 * derived from the tier/role/beta-tester fields.
 */
data class AccountAccess(
    val serverVerdict: Boolean?,
    val role: String?,
    val betaTester: Boolean,
    val tier: String?,
    val tierSource: String?,
    val tierExpiresAt: Long?,
) {
    /**
     * A false serverVerdict overrides admin, beta tester and tier; only null falls through to
     * them.
     */
    val hasActiveAccess: Boolean
        get() = serverVerdict ?: (role == "admin" || betaTester || tier in ACTIVE_TIERS)

    val isWalled: Boolean get() = !hasActiveAccess

    enum class WallState { PAUSED, TRIAL, CANCELED, ENDED }

    val wallState: WallState
        get() = when {
            // Checked before tierSource, so a paused trial reports PAUSED.
            tier == "paused" -> WallState.PAUSED
            tierSource == "trial" -> WallState.TRIAL
            tierSource == "paddle" -> WallState.CANCELED
            else -> WallState.ENDED
        }

    /**
     * Computed from [tierSource]/[tierExpiresAt] vs. [nowEpoch] (epoch
     * seconds); remaining days are rounded up.
     */
    fun notice(nowEpoch: Long): Notice? {
        // Access granted only by verdict, admin or beta tester, without an active tier, gets no
        // notice.
        if (isWalled || tier !in ACTIVE_TIERS) return null
        if (tierSource != "trial" && tierSource != "cohort") return null
        val expiresAt = tierExpiresAt ?: return null
        val remaining = expiresAt - nowEpoch
        // Expiry at or before nowEpoch gives no notice.
        if (remaining <= 0L) return null
        // Ceiling division: 1 second left gives 1 day, 86401 seconds give 2.
        val days = ((remaining + SECONDS_PER_DAY - 1) / SECONDS_PER_DAY).toInt()
        return Notice(
            days = days,
            isCohort = tierSource == "cohort",
            prominent = days <= 3,
        )
    }

    data class Notice(val days: Int, val isCohort: Boolean, val prominent: Boolean)

    companion object {
        val ACTIVE_TIERS = setOf("pro", "paid", "legacy")
        private const val SECONDS_PER_DAY = 86400L

        fun from(profile: UserProfile) = AccountAccess(
            serverVerdict = profile.activeAccess,
            role = profile.role,
            betaTester = profile.betaTester,
            tier = profile.accountTier,
            tierSource = profile.tierSource,
            tierExpiresAt = profile.tierExpiresAt,
        )
    }
}
