/*
 * Describes the commitments screen's state: the list, which is null until loaded, and the save
 * status enum, which has three more names. The companion's copyWith keeps a field when its keep
 * bit is set.
 */
package unnamed

import ai.synelor.app.data.model.Commitment

/** Where saving a commitment stands: nothing sent yet, sending, saved, or refused. */
enum class CommitmentSaveState { IDLE, SAVING, SAVED, FAILED }

/** The save status under the names the commitments code uses. */
typealias SaveStatus = CommitmentSaveState
typealias SaveState = CommitmentSaveState
typealias JournalState = CommitmentSaveState

/** The commitments list (null until loaded) and where the last save stands. */
data class CommitmentsState(
    val commitments: List<Commitment>? = null,
    val saveStatus: CommitmentSaveState = CommitmentSaveState.IDLE,
) {
    /**
     * For example, keep = 1 keeps the list and takes saveStatus, which must then be non-null; keep
     * = 2 replaces the list, and null is allowed.
     */
    companion object {
        /** Copies state; bit i of keep set keeps field i of state, clear takes the argument. */
        @JvmStatic
        fun copyWith(state: CommitmentsState, commitments: List<Commitment>?, saveStatus: CommitmentSaveState?, keep: Int) =
            CommitmentsState(
                if (keep and 1 != 0) state.commitments else commitments,
                if (keep and 2 != 0) state.saveStatus else saveStatus!!,
            )
    }
}
