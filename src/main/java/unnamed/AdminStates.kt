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
    @JvmField val e: Int = onlineCount
}

/**
 * Users tab: the users, a load running, its error, a one-off message, and the password of the last reset (shown once)
 * with its account. ProfileSectionContent reads the error and the message beside the spinner as e and f.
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
}

/** Invitations tab: the invitations, a load running, its error, and a one-off message. */
data class InvitationState(
    val invitations: List<Invitation> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val message: String? = null,
) {
    @JvmField val a: List<Invitation> = invitations
}

/** Security tab: the report, a load running, and its error. */
data class SecurityReportState(
    val report: SecurityReportResponse? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
) {
    @JvmField val a: SecurityReportResponse? = report
}
