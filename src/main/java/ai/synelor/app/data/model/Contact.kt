package ai.synelor.app.data.model

import unnamed.ab3

/**
 * Only id and label are required; instruments defaults empty, hasCv false, createdAt zero.
 */
data class Contact(
    val id: Int,
    val label: String,
    val instruments: List<String> = emptyList(),
    @ab3("has_cv") val hasCv: Boolean = false,
    @ab3("created_at") val createdAt: Long = 0L,
)
