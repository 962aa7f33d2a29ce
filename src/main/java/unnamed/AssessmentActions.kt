/*
 * Gives ContactPickerViewModel and its state the names the assessment screens call, and provides
 * the sync entry point. A sync runs RESULT_SCRIPT in the open tool's WebView and hands the page's
 * answer to DictationResultCallback. The callback records it for the contact chosen through
 * selectContact.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import android.webkit.WebView
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.flow.MutableStateFlow

/** The assessments state, typed (the Java field state is the same flow). */
@Suppress("UNCHECKED_CAST")
val ContactPickerViewModel.assessmentState: MutableStateFlow<ContactPickerState>
    get() = state as MutableStateFlow<ContactPickerState>

/** The state with another sync status and message, under the result callback's names. */
fun ContactPickerState.copy(status: SyncStatus, errorMessage: String?) = copy(syncStatus = status, message = errorMessage)

/** The active language, as the tool pages are told it. */
fun LocaleManager.getLanguage(): String = currentLocale

/** The leadership-style tool's card icon. */
fun leadershipStyleIcon(): ImageVector = Icons.Filled.Groups

/**
 * The script run in an open tool's page when the user syncs: the page's finished result as JSON
 * (an empty string while the tool is not finished).
 */
const val RESULT_SCRIPT = "(function() { return window.alchemyResult ? JSON.stringify(window.alchemyResult()) : ''; })();"

/** Sync: asks the open tool's page for its result; the page answers through DictationResultCallback. */
fun ContactPickerViewModel.sync(@Suppress("UNUSED_PARAMETER") state: ContactPickerState, webView: WebView?, tool: AssessmentTool) {
    // Without a page there is nothing to ask, so the status and message stay as they were.
    if (webView == null) return
    // evaluateJavascript runs the script asynchronously and passes its value to the callback on
    // the main thread.
    webView.evaluateJavascript(RESULT_SCRIPT, DictationResultCallback(this, tool))
}

/** Picks the contact whose results the next sync records. */
fun ContactPickerViewModel.selectContact(id: Int) {
    val s = assessmentState.value
    // An id that is not in the list still becomes contactId, with an empty name.
    val contact = s.contacts.firstOrNull { it.id == id }
    // The status goes back to IDLE and the message is cleared, so an earlier contact's sync result
    // does not show for the new one.
    assessmentState.value = s.copy(contactId = id, contactName = contact?.label ?: "", syncStatus = SyncStatus.IDLE, message = null)
}

/** Closing a tool forgets where its sync stood. */
fun ContactPickerViewModel.closeTool() = clearLoading()

/** The profile (read for the display name, SuspendStateMachine's kind 9) and the state, under the kinds' names. */
val ContactPickerViewModel.profileRepository get() = ProfileRepository(repository.api)
val ContactPickerViewModel.uiState get() = assessmentState

/** The text the assessments snackbar shows (kind 8): the state's message. */
val ContactPickerState.pendingText: String? get() = message

/** The assessments screen's defaults (items: the tools); kind 8 only touches them. */
object AssessmentDefaults {
    /**
     * Read through on each access, so this is always the current value of tools.
     */
    val items get() = tools
}

fun ContactPickerViewModel.clearError() {
    // Only the error field changes; the sync status and message stay.
    assessmentState.value = assessmentState.value.copy(error = null)
}

/** The assessment sync that DictationResultCallback launches: SyncPsychometricsCoroutine's kind 0. */
typealias DictationSubmission = SyncPsychometricsCoroutine
