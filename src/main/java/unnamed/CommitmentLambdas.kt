/*
 * Small function objects for the commitment and settings fields. g5 writes a field's new value
 * into its state holder, or hands it to another setter. gp1 draws the secondary button's label.
 * hp1 passes the two field values to onSave when clicked.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The app's shared localised labels and icons under the name the screens call them. */
internal typealias jf0 = ComposableContentLambda

/**
 * A text field's onValueChange: writes the typed text into its state (kinds 11 and 12: a commitment's text and whom;
 * kind 17, Settings' formality as SuspendStateMachine reads it: hands it to the setter it holds).
 */
class g5(private val state: Any?, @Suppress("unused") private val kind: Byte) : g81 {
    override fun f(p1: Any?): Any? {
        // When the held state is itself a g81, the value is handed on and its result returned.
        // Otherwise the state must be a MutableStateHolder.
        if (state is g81) return state.f(p1)
        (state as MutableStateHolder).value = p1
        return Unit
    }
}

/** g5 under the name ComposableBlockWrapper gives it (kind 0: the invitations field's text). */
typealias TextChangeLambdas = g5

/** The commitment section's secondary button label (kind 0): DialogButtonContent's "Not now" (10). */
class gp1(private val localeManager: LocaleManager, @Suppress("unused") private val kind: Int) : l81 {
    /**
     * The kind is ignored; every instance draws variant 10.
     */
    override fun b(p1: Any?, p2: Any?, p3: Any?): Any? = DialogButtonContent(localeManager, 10).invoke(p1, p2, p3)
}

/** The Save click (kind 0): hands the commitment's text and whom to onSave. */
class hp1(private val onSave: Any?, private val text: Any?, private val who: Any?, @Suppress("unused") private val kind: Int) : v71 {
    override fun p(): Any? {
        // Reads both holders at click time, so onSave gets the latest typed values.
        FunctionCalls.call(onSave, (text as MutableStateHolder).value, (who as MutableStateHolder).value)
        return Unit
    }
}

/** ComposableBlockWrapper under the name its callers use (the Save button's content, the tier chips). */
typealias h5 = ComposableBlockWrapper
