/*
 * Lock toggle reply; is_locked is read as an Int, not a Boolean.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class ToggleLockResponse(
    val status: String,
    val message: String,
    @SerializedName("is_locked") val isLocked: Int
)
