/*
 * Runs as a coroutine body that fetches the contacts and writes them, or the failure message, into
 * ContactPickerViewModel's state through ContactPickerState.copy's keep mask.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the contacts the assessments screen offers once "for a contact" is chosen (kind 2, the
 * one kind used). A failure leaves the list as it was and shows the error; a later choice of
 * "for a contact" tries again.
 */
class ContactLoader(
    private val viewModel: ContactPickerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
        try {
            val contacts = viewModel.repository.api.getContacts()
            viewModel.hasLoaded = true
            // Keeps every field but the contacts (bit 1), hasLoaded (bit 7) and error (bit 8).
            state.update(null, ContactPickerState.copy(state.value as ContactPickerState, null, contacts, null, null, null, null, null, true, null, 125))
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope is not reported as a load error.
            throw e
        } catch (e: Exception) {
            // Keep 255 sets bits 0 to 7, so only error is replaced: contacts and hasLoaded stay as
            // they were, and the false passed for hasLoaded is ignored. A null message falls back
            // to the localized common error.
            state.update(null, ContactPickerState.copy(state.value as ContactPickerState, null, null, null, null, null, null, null, false, e.message ?: viewModel.localeManager.t("common.error"), 255))
        }
    }
}
