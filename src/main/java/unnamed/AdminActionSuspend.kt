package unnamed

/** Coroutine body for the delete and resend actions of [AdminViewModel]. */
suspend fun AdminViewModel.performAction(
    id: Int,
    isDelete: Boolean
) {
    val r = if (isDelete) repository.deleteInvite(id) else repository.resendInvite(id)
    r.onSuccess {
        invitationsState.value = invitationsState.value.copy(
            message = it.message
        )
        // Only a deletion changes the user list
        if (isDelete) refreshUsers()
    }.onFailure {
        // The failure text names the action before the exception message, so a failed resend reads
        // "Resend failed: ...".
        invitationsState.value = invitationsState.value.copy(
            message = if (isDelete)
                "Delete failed: ${it.message}"
            else
                "Resend failed: ${it.message}"
        )
    }
}
