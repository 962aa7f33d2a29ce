package unnamed

import ai.synelor.app.data.locale.LocaleManager
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Promotes an attachment and, if the slot at [index] still holds the same
 * attachment, swaps in the promoted reference.
 */
suspend fun ChatViewModel.promoteAttachment(
        attachment: ChatAttachment,
        index: Int,
    ) {
        // The upload suspends, so the attachment list may change before its result arrives.
        val reference = attachment.reference
        val uploadResult = uploadRepository.promoteChatFile(reference)
        uploadResult
            .onSuccess { promoted ->
                val current = uiState.value.attachments.toMutableList()
                // The slot may have been removed or replaced during the upload. If so, the
                // promoted result is dropped, so it never overwrites a different attachment.
                if (index < current.size && current[index].reference == reference) {
                    current[index] = ChatAttachment(attachment.name, promoted, null)
                    uiState.value = uiState.value.copy(attachments = current)
                }
            }
            .onFailure { e ->
                Log.e("Alchemy.Chat", "Promote failed for $reference", e)
                // On failure the attachment list is left unchanged and only the error message is
                // set.
                uiState.value =
                    uiState.value.copy(errorMessage = localeManager.t("chat.promote.error"))
            }
    }

    /**
     * Every 6 seconds, advances `caseIndex` by one until it reaches 4.
     * Stops as soon as [scope] is no longer active.
     */
internal suspend fun ChatViewModel.pollCaseIndex(scope: CoroutineScope) {
        var i = 0
        while (scope.isActive) {
            delay(6000L)
            // Example: caseIndex becomes 1 at 6 s and 4 at 24 s. After that it stays at 4, but the
            // loop keeps waking every 6 s until the scope ends.
            if (i < 4) {
                i += 1
                uiState.value = uiState.value.copy(caseIndex = i)
            }
        }
    }

/**
 * Renames a contact, then reports the outcome as a localized message and
 * reloads the contacts on success.
 */
internal suspend fun ContactsViewModel.renameContact(contactId: Int, label: String) {
        // The rename target and input are cleared before the request, so they are empty whether
        // the rename succeeds or fails.
        state.value = state.value.copy(renameTarget = null, renameInput = "")
        contactsRepository.renameContact(contactId, label)
            .onSuccess {
                state.value = state.value.copy(
                    message = localeManager.t("contacts.renamed", mapOf("label" to label)),
                )
                loadContacts()
            }
            .onFailure {
                state.value = state.value.copy(message = localeManager.t("contacts.renameFailed"))
            }
    }

/**
 * Emits a closed event; a blank reason is replaced by one naming the close code.
 */
internal suspend fun RealtimeClient.emitClosed(code: Int, reason: String) {
        // A whitespace-only reason counts as blank. For example, code 1006 with reason "" gives
        // "Connection closed (1006)".
        val message = if (reason.isBlank()) "Connection closed ($code)" else reason
        events.emit(ConnectionClosed(message))
    }

/**
 * Edit a journal entry's text. We just write the returned
 * entry back into the matching slot so the UI updates.
 */
internal suspend fun PendingJournalViewModel.editJournalEntry(id: Int, text: String) {
        journalRepository.editEntry(id, text)
            .onSuccess { updated ->
                _state.value = _state.value.copy(
                    journal = _state.value.journal.map { e -> if (e.id == id) updated else e },
                    editingText = "",
                    editingEntry = null,
                )
            }
            .onFailure { e ->
                Log.w("Alchemy.Journal", "Failed to edit journal entry", e)
                // The editing text and entry stay set on failure, so the edit can be retried.
                _state.value = _state.value.copy(error = e.message ?: "Failed to edit journal entry")
            }
    }

/**
 * Runs the step animation from [index] for the controller's current spec.
 */
internal suspend fun StepScope.runSteps(controller: StepController, index: Int) {
        animateSteps({ controller.applyStep(this) }, index, 100, controller.state.value.stepSpec)
    }

/**
 * Animates to [target] with the indicator's animation spec.
 */
internal suspend fun Animatable<Int, AnimationVector1D>.animateToIndex(
        target: Int,
        animation: IndicatorAnimation,
    ) {
        animateTo(target, animation.spec)
    }
