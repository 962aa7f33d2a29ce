// Stand-in: foundation's gesture helpers for the plain UI runtime (pointer input is not delivered; see
// androidx.compose.ui.input.pointer).
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

/** Waits for the next event whose first change is pressed, and returns that change. */
suspend fun AwaitPointerEventScope.awaitFirstDown(requireUnconsumed: Boolean = true): PointerInputChange {
    while (true) {
        val change = awaitPointerEvent().changes.firstOrNull { it.pressed && !(requireUnconsumed && it.isConsumed) }
        if (change != null) return change
    }
}
