/*
 * Immutable state classes for the admin tabs; each change replaces a whole state through copy or
 * copyWith. The one-letter fields are set from the properties at construction, so every copy
 * carries matching values under both names. The copyWith helpers take a keep bit mask: a set bit
 * keeps the old field, and a clear bit takes the argument passed.
 */
package unnamed

import ai.synelor.app.data.model.AdminUser
import ai.synelor.app.data.model.Invitation
import ai.synelor.app.data.model.SecurityReportResponse
import ai.synelor.app.data.model.SystemHealthResponse

// The admin console's screen states. Kotlin callers use the field names; the Java dashboard reads
// the same values under the one-letter names a, b, c, e, which stand beside them.

/** The dashboard state as AdminViewModel and the message snackbar name it. */
typealias ChatState = SystemHealthState

/** Dashboard: the system health report, a load running, its error, a one-off message, and how many users are online. */
data class SystemHealthState(
    val health: SystemHealthResponse? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val message: String? = null,
    val onlineCount: Int = 0,
) {
    @JvmField val a: SystemHealthResponse? = health
    @JvmField val b: Boolean = isLoading
    @JvmField val c: String? = error
    /**
     * e is the online count, not an error; the error is c.
     */
    @JvmField val e: Int = onlineCount
}

/**
 * Users tab: the users, a load running, its error, a one-off message, and the password of the last reset (shown once)
 * with its account. AdminSectionContent reads the error and the message beside the spinner as e and f.
 */
data class UsersState(
    val users: List<AdminUser> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val message: String? = null,
    val password: String? = null,
    val resetEmail: String? = null,
) {
    @JvmField val e: String? = error
    @JvmField val f: String? = message

    /**
     * Only bit 5 (32) and message are used, and the other arguments are ignored. keep 0 replaces
     * the message, while keep 32 returns state itself unchanged.
     */
    companion object {
        /** LockUiState's copy (SuspendStateMachine's kind 5): its sixth field, the message, is this tab's message (bit 5 of keep clear takes it). */
        @JvmStatic
        fun copyWith(state: UsersState, a: Any?, b: Boolean, c: Any?, d: Any?, e: Any?, message: String?, keep: Int) =
            if (keep and 32 == 0) state.copy(message = message) else state
    }
}

/** The users tab's state under the name SuspendStateMachine's kind 5 (the lock toggle) gives it. */
typealias LockUiState = UsersState

/** Invitations tab: the invitations, a load running, its error, and a one-off message. */
data class InvitationState(
    val invitations: List<Invitation> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val message: String? = null,
) {
    /**
     * AdminSectionContent's header reads this as a and shows its size.
     */
    @JvmField val a: List<Invitation> = invitations

    /**
     * Example: keep 14 (bits 2, 4 and 8 set) takes the new invitations and keeps isLoading, error
     * and message. A null invitations with bit 0 clear throws NullPointerException.
     */
    companion object {
        /** copy$default: bit i of keep set keeps field i of state, clear takes the argument. */
        @JvmStatic
        fun copyWith(state: InvitationState, invitations: List<Invitation>?, isLoading: Boolean, error: String?, message: String?, keep: Int) =
            InvitationState(
                if (keep and 1 != 0) state.invitations else invitations!!,
                if (keep and 2 != 0) state.isLoading else isLoading,
                if (keep and 4 != 0) state.error else error,
                if (keep and 8 != 0) state.message else message,
            )
    }
}

/** The invitations tab's state under the name SuspendStateMachine's kind 4 (the invites) gives it. */
typealias InvitationsUiState = InvitationState

/** Security tab: the report, a load running, and its error. */
data class SecurityReportState(
    val report: SecurityReportResponse? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
) {
    @JvmField val a: SecurityReportResponse? = report
}
