/*
 * Reads the source once, then hands the sink a label picked by the variant byte.
 */
package unnamed

class DataLoadStep(
    private val source: Source,
    private val sink: (String) -> Unit,
    private val variant: Byte
) {
    suspend fun run() {
        source.read()
        // Any variant outside 0 to 3, negatives included, yields contacts.
        val label = when (variant.toInt()) {
            0 -> "assessments"
            1 -> "settings"
            2 -> "journal"
            3 -> "insights"
            else -> "contacts"
        }
        sink(label)
    }
}
