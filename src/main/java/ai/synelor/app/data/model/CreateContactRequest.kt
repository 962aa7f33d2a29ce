/*
 * Request body that carries only the label for a new contact.
 */
package ai.synelor.app.data.model

data class CreateContactRequest(
    val label: String
)
