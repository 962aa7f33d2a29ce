/*
 * One row pairing a user id, read from user_id, with an integer count.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class CampaignRow(
    @SerializedName("user_id") val userId: String,
    val count: Int
)
