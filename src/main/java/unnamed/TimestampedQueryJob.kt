/*
 * Builds a press-handling lambda that does nothing without an interaction tracker and otherwise
 * runs trackPress inside a coroutineScope.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

internal fun pressHandler(
    interactionSource: InteractionTracker?,
    state: PressState,
): suspend PressScope.(PointerPosition) -> Unit = { position ->
    if (interactionSource != null) {
        val pressScope = this
        coroutineScope {
            trackPress(pressScope, state, position, interactionSource)
        }
    }
}
