/*
 * Full contact record that joins an optional identity map, synthesis and psychometrics with its
 * creation and update times.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id and label are required; both timestamps default to 0L, and psychometrics values are
 * typed Any.
 */
data class ContactDetail(
    val id: Int,
    val label: String,
    val identity: Map<String, String>? = null,
    val synthesis: ContactSynthesis? = null,
    val psychometrics: Map<String, Any>? = null,
    @SerializedName("created_at") val createdAt: Long = 0L,
    @SerializedName("updated_at") val updatedAt: Long = 0L,
)
