/*
 * Runs one of four jobs against a JournalViewModel, chosen by kind: collecting its state flow,
 * collecting its event flow, opening a discussion, or loading journal entries. The discussion and
 * load jobs call the repository, then write a copy of uiState.value back with either the result or
 * an error message, logging each failure with Log.w.
 */
package unnamed

import ai.synelor.app.data.model.JournalListResponse

import android.util.Log

import java.io.IOException

class JournalCoroutine(
    val viewModel: JournalViewModel,
    val kind: Byte,
) : suspend (ni0) -> Unit {
    /**
     * The completion argument is discarded; this form only forwards viewModel and kind.
     */
    constructor(viewModel: JournalViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?, kind: Byte) : this(viewModel, kind)

    // 0 and 1 collect the view model's flows, 2 opens a discussion, any other kind loads the entries.
    override suspend fun invoke(scope: ni0) {
        // kind is widened to Int, so every value outside 0..2, negative bytes included, takes the
        // load branch.
        when (kind.toInt()) {
            0 -> viewModel.stateSource.state.collect(eo1(viewModel, 0))
            1 -> viewModel.eventSource.events.collect(eo1(viewModel, 1))
            2 -> {
                val uiState = viewModel.uiState
                viewModel.repository.discuss()
                    .onSuccess { discussion: String ->
                        uiState.value = uiState.value.copy(isDiscussing = false, discussion = discussion)
                    }
                    .onFailure { e ->
                        Log.w("Acme.Journal", "Journal discuss failed", e)
                        // uiState.value is read again after the request, so fields changed while
                        // it ran are kept in the copy.
                        val value = uiState.value
                        val blocked = e is DiscussBlockedException
                        // Example: a DiscussBlockedException stores a null error and sets
                        // isDiscussBlocked; any other failure without a message stores the
                        // fallback text.
                        val message = if (blocked) null else e.message ?: "Failed to open the review"
                        uiState.value = value.copy(error = message, isDiscussing = false, isDiscussBlocked = blocked)
                    }
            }
            else -> {
                val uiState = viewModel.uiState
                // Sets isLoading and clears any earlier error before the request, so the state
                // stays loading until a callback writes isLoading = false.
                uiState.value = uiState.value.copy(isLoading = true, error = null)
                viewModel.repository.loadEntries()
                    .onSuccess { response: JournalListResponse ->
                        uiState.value = uiState.value.copy(
                            entries = response.entries,
                            total = response.total,
                            isLoading = false,
                        )
                    }
                    .onFailure { e ->
                        Log.w("Acme.Journal", "Failed to load journal entries", e)
                        val value = uiState.value
                        // An IOException stores a null error, so only isLoading changes; other
                        // failures store their message or the fallback text.
                        val message = if (e is IOException) null else e.message ?: "Failed to load journal entries"
                        uiState.value = value.copy(isLoading = false, error = message)
                    }
            }
        }
    }
}
