/*
 * Request body that lists the email addresses to invite in one call.
 */
package ai.synelor.app.data.model

data class CreateInvitationsRequest(
    val emails: List<String>
)
