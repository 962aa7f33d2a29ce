/*
 * Carries a single label string, used to rename a contact.
 */
package ai.synelor.app.data.model

data class RenameContactRequest(val label: String,)
