/*
 * Holds a list of journal entries and a total count, which default to empty and zero.
 */
package ai.synelor.app.data.model

data class JournalListResponse(
    val total: Int = 0,
    val entries: List<JournalEntry> = emptyList(),
)
