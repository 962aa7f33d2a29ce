/*
 * Result of a contact action, in which only status is non-null and the rest default to null.
 */
package ai.synelor.app.data.model

data class ContactActionResponse(
    val status: String,
    val id: Int? = null,
    val label: String? = null,
    val message: String? = null,
)
