package unnamed

import ai.synelor.app.data.locale.LocaleManager
import android.util.Log
import android.webkit.WebView
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.ui.graphics.vector.ImageVector
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.LocalDate
import java.time.format.DateTimeFormatter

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
    if (webView == null) return
    webView.evaluateJavascript(RESULT_SCRIPT, DictationResultCallback(this, tool))
}

/** Picks the contact whose results the next sync records. */
fun ContactPickerViewModel.selectContact(id: Int) {
    val s = assessmentState.value
    val contact = s.contacts.firstOrNull { it.id == id }
    assessmentState.value = s.copy(contactId = id, contactName = contact?.label ?: "", syncStatus = SyncStatus.IDLE, message = null)
}

/** Closing a tool forgets where its sync stood. */
fun ContactPickerViewModel.closeTool() = clearLoading()

fun ContactPickerViewModel.clearError() {
    assessmentState.value = assessmentState.value.copy(error = null)
}

/**
 * Saves one finished assessment: publishes SYNCING, reads the page's JSON (a nested "data" object
 * is the payload, else the whole object; its tool_id, date and schema_version win), then saves it
 * to the contact (contact mode) or the user's own profile, and publishes SUCCESS, or ERROR with
 * "invalidData" or "syncFailed".
 */
class DictationSubmission(
    private val viewModel: ContactPickerViewModel,
    private val json: String,
    private val snapshot: ContactPickerState,
    private val toolId: String?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.assessmentState
        val lm = viewModel.localeManager
        state.value = state.value.copy(syncStatus = SyncStatus.SYNCING)
        val map: Map<String, Any?> = try {
            Gson().fromJson<Map<String, Any?>>(json, object : TypeToken<Map<String, Any?>>() {}.type)!!
        } catch (e: Exception) {
            Log.w("Alchemy.Assessments", "Failed to parse assessment JSON", e)
            state.value = state.value.copy(syncStatus = SyncStatus.ERROR, message = lm.t("assessments.invalidData"))
            return
        }
        val contact = snapshot.mode == AssessmentOwner.CONTACT
        @Suppress("UNCHECKED_CAST")
        val record = ResultRecord(
            map["tool_id"] as? String ?: toolId,
            if (contact) snapshot.contactUserId else snapshot.userId,
            map["date"] as? String ?: LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE),
            map["data"] as? Map<String, Any?> ?: map,
            (map["schema_version"] as? Number)?.toInt(),
        )
        try {
            val api = viewModel.repository.api
            if (contact) api.saveContactPsychometrics(snapshot.contactId!!, record) else api.savePsychometrics(record)
            state.value = state.value.copy(syncStatus = SyncStatus.SUCCESS, message = null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("Alchemy.Assessments", "Failed to sync psychometrics", e)
            state.value = state.value.copy(syncStatus = SyncStatus.ERROR, message = lm.t("assessments.syncFailed"))
        }
    }
}
