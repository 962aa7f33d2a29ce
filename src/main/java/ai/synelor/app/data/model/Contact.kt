/*
 * Gson model of a contact summary: its label, its instruments, whether it has a CV and its
 * creation time.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class Contact(
    val id: Int,
    val label: String,
    val instruments: List<String> = emptyList(),
    @SerializedName("has_cv") val hasCv: Boolean = false,
    @SerializedName("created_at") val createdAt: Long = 0L,
)
