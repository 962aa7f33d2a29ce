/*
 * Describes one contact file by name and filename; size defaults to 0 and creation time may be
 * null.
 */
package ai.synelor.app.data.model

data class ContactFile(
    val name: String,
    val filename: String,
    val size: Long = 0,
    val created: Long? = null
)
