// Stand-in: Compose's TextFieldState for the plain UI runtime: the text of a state-based text field, kept in a
// snapshot state so a change recomposes.
package androidx.compose.foundation.text.input

import androidx.compose.runtime.mutableStateOf

open class TextFieldState(initialText: String = "") {
    private val state = mutableStateOf(initialText)
    open val text: CharSequence get() = state.value
    fun setTextAndPlaceCursorAtEnd(text: String) { state.value = text }
    fun clearText() { state.value = "" }
    /**
     * Compose passes the block a TextFieldBuffer with a selection, whereas here it gets a
     * StringBuilder.
     */
    fun edit(block: StringBuilder.() -> Unit) { state.value = StringBuilder(state.value).apply(block).toString() }
}

