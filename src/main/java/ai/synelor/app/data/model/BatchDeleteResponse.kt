/*
 * Reply to a batch delete, where deleted defaults to zero and status may be null.
 */
package ai.synelor.app.data.model

data class BatchDeleteResponse(
    val status: String? = null,
    val deleted: Int = 0,
)
