package ai.synelor.app.data.model

import unnamed.JsonName

/**
 * userId is read from the "user_id" key; count uses its own name.
 */
data class UserCount(
    @JsonName("user_id") val userId:       String,
    val count:        Int
)
