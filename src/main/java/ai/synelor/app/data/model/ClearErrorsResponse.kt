package ai.synelor.app.data.model

import unnamed.ab3

/**
 * All three fields are non-null with no defaults, unlike the other models here.
 */
data class ClearErrorsResponse(
    val status: String,
    val message: String,
    @ab3("deleted_count") val deletedCount: Int
)
