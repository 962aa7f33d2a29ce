/*
 * Gson-mapped reply giving a status, a message and how many errors were deleted.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class ClearErrorsResponse(
    val status: String,
    val message: String,
    @SerializedName("deleted_count") val deletedCount: Int
)
