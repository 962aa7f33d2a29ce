/*
 * Takes the string result of a web-view script and turns it into a dictated text that can be
 * submitted. The result is unescaped first. A blank text, or a contact-owned assessment with no
 * contact selected, puts a localized error into the view model's assessment state. Any other case
 * starts DictationSubmission in the view model's scope.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager

import android.webkit.ValueCallback

class DictationResultCallback(
	val viewModel: ContactPickerViewModel,
	val tool: AssessmentTool,
) : ValueCallback<String> {

	override fun onReceiveValue(value: String?) {
		// The script result arrives JSON-quoted; strip the quotes and unescape it
		val text = value
			?.trim()
			?.removeSurrounding("\"")
			?.replace("\\\"", "\"")
			?.replace("\\n", "\n")
			.orEmpty()
		val toolId = tool.id
		val localeManager: LocaleManager = viewModel.localeManager
		val stateFlow = viewModel.assessmentState
		// A null value has already become an empty string through orEmpty, so it ends here as
		// well.
		if (text.isBlank()) {
			stateFlow.value = stateFlow.value.copy(status = SyncStatus.ERROR, errorMessage = localeManager.t("assessments.noData"))
			return
		}
		// The submission receives this snapshot of the state, not a later copy.
		val state = stateFlow.value
		if (state.ownerType == AssessmentOwner.CONTACT && state.selectedContact == null) {
			stateFlow.value = stateFlow.value.copy(status = SyncStatus.ERROR, errorMessage = localeManager.t("assessments.selectContactFirst"))
			return
		}
		Coroutines.launch(ViewModelScopes.of(viewModel), null, null, DictationSubmission(viewModel, text, state, toolId, null), 3)
	}
}
