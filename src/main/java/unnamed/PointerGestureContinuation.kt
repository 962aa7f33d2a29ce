package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp

/**
 * Waits up to [longPressTimeoutMillis] for a drag. A drag is reported only when the
 * wait produced a change and the tracker holds a specified offset; otherwise the first
 * change of the current event decides between `Up` (consumed) and `Cancel`.
 */
suspend fun AwaitPointerEventScope.awaitDragOrCancel(
    longPressTimeoutMillis: Long,
    dragTracker: DragTracker
): PointerGesture {
    val change = withTimeoutOrNull(longPressTimeoutMillis) {
        awaitDragStart(dragTracker)
    }
    // The result is null when the timeout elapses. Even a non-null change counts as a drag only if
    // the tracker's offset is specified.
    return if (change != null && dragTracker.offset.isSpecified) {
        PointerGesture.Drag
    } else {
        // Only the first change in the event decides between Up and Cancel.
        val first = currentEvent.changes.first()
        if (first.changedToUp()) {
            // Consuming the up marks the release as handled for the pointer handlers that see it
            // afterwards.
            first.consume()
            PointerGesture.Up
        } else {
            PointerGesture.Cancel
        }
    }
}

/**
 * Waits for a down event that arrives no earlier than the long-press timeout after [down].
 */
internal suspend fun AwaitPointerEventScope.awaitFrameUntil(
    down: PointerInputChange
): PointerInputChange {
    val deadline = down.uptimeMillis + viewConfiguration.longPressTimeoutMillis
    var change: PointerInputChange
    do {
        change = awaitFirstDown()
    } while (change.uptimeMillis < deadline)
    return change
}
