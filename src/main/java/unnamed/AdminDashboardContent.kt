/*
 * Draws the admin dashboard. AdminDashboardRoute collects the health and security states, starts
 * the security load and the online poll, and hands both states to AdminDashboardScreen. The card
 * contents here turn those states into text rows and buttons, chosen by kind. AdminListContent
 * wraps the same screen as a single list item for the list variant.
 */
package unnamed

import ai.synelor.app.data.model.SecurityReportResponse
import ai.synelor.app.data.model.SystemHealthResponse
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The admin dashboard's route and the card contents AdminDashboardScreen draws.

/**
 * The "admin_dashboard" route: loads system health and the security report, polls the users online
 * every 10 s while shown, and draws AdminDashboardScreen (its full-dashboard kind).
 */
@Composable
fun AdminDashboardRoute(viewModel: AdminViewModel) {
    val health = viewModel.dashboardFlow.collectAsState()
    val security = viewModel.securityFlow.collectAsState()
    // Keyed on the view model only, so the security load runs once per view model.
    LaunchedEffect(viewModel) { viewModel.loadSecurityData() }
    // A separate effect from the security load, so the poll runs alongside it. Both are cancelled
    // when the route leaves composition and restarted for a new view model.
    LaunchedEffect(viewModel, "online") { SuspendLambda2(viewModel, 0).invoke(this) }
    Column {
        // The dashboard's snackbar follows the health state only, under tab 0.
        AdminMessages(0, health, health.value.message, viewModel)
        AdminDashboardScreen(health as yb2, viewModel, security as yb2).b(PaddingValues(0.dp), currentComposer, 0)
    }
}

/** ButtonLabelContent under the name ComposableBlockWrapper gives it (kind 9: the invitations' Send button). */
typealias ButtonLabelLambdas = ButtonLabelContent

/** The dashboard's, the invitations' and the invitation card's button labels, by kind. */
class ButtonLabelContent(private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Text(
            when (kind.toInt()) {
                4 -> "Export research dump"
                5 -> "Retry"
                6 -> "Download corpus inventory"
                9 -> "Send invitations"
                20 -> "Resend"
                21 -> "Delete"
                else -> ""
            }
        )
        return kotlin.Unit
    }
}

/** The "Online users" card: the count, in the colour the dashboard picked. */
class OnlineUsersContent(private val count: Int, private val color: Long) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The Long holds the colour's packed bits, and toULong reinterprets them without change.
        Text(text = "$count online", color = Color(color.toULong()))
        return kotlin.Unit
    }
}

/**
 * Kind 0: the "Recent errors (24h)" card (the count of recent system errors and a button that clears
 * them); kind 1: the "Security" card (the report's window, extraction attempts and CSP violations).
 */
class AdminCardContent(private val first: Any?, private val second: Any?, private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (kind.toInt() == 0) {
            // A null health throws before anything is drawn. second is cast to AdminViewModel only
            // when the button is clicked.
            val health = first as SystemHealthResponse
            infoRow("Errors", health.techStats.recentSystemErrors.toString(), composer, 0)
            OutlinedButton(onClick = { AdminViewModelAction(second as AdminViewModel, 2).p() }) { Text("Clear errors") }
        } else {
            // A null report is allowed and draws "No report" in place of the rows.
            val report = first as SecurityReportResponse?
            if (report == null) {
                Text("No report")
            } else {
                infoRow("Window", "${report.rangeDays} days", composer, 0)
                infoRow("Extraction attempts", report.extraction.total.toString(), composer, 0)
                // Shows how many campaigns the report lists, not a total from them.
                infoRow("Campaigns", report.extraction.campaigns.size.toString(), composer, 0)
                infoRow("CSP violations", report.csp.total.toString(), composer, 0)
            }
        }
        return kotlin.Unit
    }
}

/** The list variant's content (AdminDashboardScreen kind 1): the full dashboard as one list item. */
class AdminListContent(
    private val viewModel: AdminViewModel,
    private val securityState: Any?,
    private val healthState: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : g81 {
    override fun f(p1: Any?): Any? {
        // p1 must be a jw1, and the lambda redraws the full dashboard with zero padding. The
        // constructor takes security before health, but AdminDashboardScreen takes health first,
        // so the two holders are passed back in that order here.
        jw1.L(p1 as jw1, null, { composer: Any?, _: Any? ->
            AdminDashboardScreen(healthState as yb2, viewModel, securityState as yb2).b(PaddingValues(0.dp), composer, 0)
            kotlin.Unit
        }, 3)
        return kotlin.Unit
    }
}
