/*
 * Pairs a user ID with an integer count, reading the ID from the JSON key user_id.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class UserCount(
    @SerializedName("user_id") val userId:       String,
    val count:        Int
)
