/*
 * Holds the assessments screen state as one immutable ContactPickerState, with enums for whose
 * results are recorded and where a save stands. Other screens reach it under the aliases and the
 * duplicate getters, all of which read the same nine fields. Changes go through the companion's
 * copy, whose keep bit mask decides field by field whether the old value stays or the argument
 * replaces it.
 */
package unnamed

import ai.synelor.app.data.model.Contact

/** Whose results an assessment records: the user's own, or a contact's. */
enum class AssessmentOwner { SELF, CONTACT }

/** Where saving an assessment result stands. */
enum class SyncStatus { IDLE, SYNCING, SUCCESS, ERROR }

/** The assessments state under the names the assessment screens and the sync body use. */
typealias AssessmentsState = ContactPickerState
typealias AssessmentsUiState = ContactPickerState
typealias AssessmentState = ContactPickerState

/** One assessment result as the sync body builds it. */
typealias ResultRecord = PsychometricsRequest

/**
 * The assessments screen: the signed-in user, the contacts to pick from, whose results are
 * recorded and which contact, where saving stands with its message, whether the contacts have
 * been loaded, and a load error.
 */
data class ContactPickerState(
    @JvmField val userName: String,
    @JvmField val contacts: List<Contact>,
    @JvmField val owner: AssessmentOwner,
    @JvmField val contactId: Int?,
    @JvmField val contactName: String,
    @JvmField val syncStatus: SyncStatus,
    @JvmField val message: String?,
    @JvmField val hasLoaded: Boolean,
    @JvmField val error: String?,
) {
    /**
     * These read the same fields as owner, contactId and userName, so the names never disagree.
     * Below, contactUserId gives "42" for contact 42 and null while no contact is picked.
     */
    val mode: AssessmentOwner get() = owner
    val ownerType: AssessmentOwner get() = owner
    val selectedContact: Int? get() = contactId
    val selectedId: Int? get() = contactId
    val userId: String get() = userName

    /** A contact's results are recorded under the contact's id. */
    val contactUserId: String? get() = contactId?.toString()

    /**
     * In copy, bit 0 stands for userName and so on up to bit 8 for error. Keep 125
     * (1+4+8+16+32+64) keeps all but contacts, hasLoaded and error, so those three come from the
     * arguments. A clear bit on userName, contacts, owner, contactName or syncStatus needs a
     * non-null argument, because those are read with !!. contactId, message and error may be null.
     */
    companion object {
        /** Copies state; bit i of keep set keeps field i of state, clear takes the argument. */
        @JvmStatic
        fun copy(
            state: ContactPickerState, userName: String?, contacts: List<Contact>?, owner: AssessmentOwner?,
            contactId: Int?, contactName: String?, syncStatus: SyncStatus?, message: String?, hasLoaded: Boolean,
            error: String?, keep: Int,
        ) = ContactPickerState(
            if (keep and 1 != 0) state.userName else userName!!,
            if (keep and 2 != 0) state.contacts else contacts!!,
            if (keep and 4 != 0) state.owner else owner!!,
            if (keep and 8 != 0) state.contactId else contactId,
            if (keep and 16 != 0) state.contactName else contactName!!,
            if (keep and 32 != 0) state.syncStatus else syncStatus!!,
            if (keep and 64 != 0) state.message else message,
            if (keep and 128 != 0) state.hasLoaded else hasLoaded,
            if (keep and 256 != 0) state.error else error,
        )

        /** copy under the name SuspendStateMachine's kind 9 calls it by. */
        @JvmStatic
        fun copyWith(
            state: ContactPickerState, userName: String?, contacts: List<Contact>?, owner: AssessmentOwner?,
            contactId: Int?, contactName: String?, syncStatus: SyncStatus?, message: String?, hasLoaded: Boolean,
            error: String?, keep: Int,
        ) = copy(state, userName, contacts, owner, contactId, contactName, syncStatus, message, hasLoaded, error, keep)
    }
}
