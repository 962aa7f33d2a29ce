// Stand-in: Compose's pointer-input API for the plain UI runtime. Views deliver taps through click listeners, so
// pointerInput blocks are accepted and not run; these types let code written against them compile.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import unnamed.IgnoredPart

class PointerInputChange(val id: Long, val uptimeMillis: Long, val position: Offset, val pressed: Boolean,
                         val previousPressed: Boolean) {
    var isConsumed: Boolean = false
        private set
    fun consume() { isConsumed = true }
}


class PointerEvent(val changes: List<PointerInputChange>)

interface ViewConfiguration {
    /**
     * These are fixed values here. On Android, Compose takes them from the platform
     * ViewConfiguration, with touch slop in pixels.
     */
    val longPressTimeoutMillis: Long get() = 400L
    val doubleTapTimeoutMillis: Long get() = 300L
    val touchSlop: Float get() = 8f
}

interface AwaitPointerEventScope {
    val currentEvent: PointerEvent
    val viewConfiguration: ViewConfiguration
    suspend fun awaitPointerEvent(): PointerEvent
    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T?
}

interface PointerInputScope {
    suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R
}

fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}

