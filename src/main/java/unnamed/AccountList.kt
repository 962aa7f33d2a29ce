/*
 * An account list's types: a view model with no members, a state pairing a loading flag with items
 * (not loading and empty by default), and an a2 callback whose f ignores its argument and returns
 * Unit.
 */
package unnamed

import androidx.lifecycle.ViewModel

// The account list that MergedComposeLambda kind 0 draws; no route of the program shows it.

/** The account list's view model (kind 0 reads only its identity). */
class AccountViewModel : ViewModel()

/** The account list's state: loading, and the items. */
data class ListUiState(val isLoading: Boolean = false, val items: List<Any?> = emptyList())

/** A list's item content (kind 2: the account items; kind 5: AnimatedContent's item cleanup); nothing is drawn. */
class a2(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @Suppress("unused") private val kind: Byte) : g81 {
    override fun f(p1: Any?): Any? = kotlin.Unit
}
