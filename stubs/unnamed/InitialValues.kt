// Stand-in: kotlin's EmptyList under the name the Java view models use for an initial empty list;
// hands on to kotlin.collections.emptyList().
package unnamed

object InitialValues {
    @JvmField
    val EMPTY: List<Nothing> = emptyList()
}
