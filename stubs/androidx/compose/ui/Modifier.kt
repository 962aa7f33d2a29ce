// Stand-in: Compose's Modifier for the plain UI runtime. A modifier is a list of elements; the runtime maps the
// elements Android views can do simply (padding, size, fill, weight, background, click, alpha, align) onto the
// view and its layout params, and ignores the rest.
package androidx.compose.ui

import unnamed.ModifierList

interface Modifier {
    /** The elements of this modifier, outermost first. */
    val elements: List<Element> get() = if (this is Element) listOf(this) else emptyList()

    infix fun then(other: Modifier): Modifier = ModifierList.of(this, other)

    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = elements.fold(initial, operation)
    fun any(predicate: (Element) -> Boolean): Boolean = elements.any(predicate)
    fun all(predicate: (Element) -> Boolean): Boolean = elements.all(predicate)

    /** One element; an element the runtime does not know is accepted and ignored. */
    interface Element : Modifier

    companion object : Modifier {
        override fun toString() = "Modifier"
    }
}
