/*
 * Reveals buffered streamed text gradually on the main thread: callers append to buffer and post
 * tick to handler, and each run shows a longer prefix until it catches up. flush cancels pending
 * ticks and shows everything.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/** The attachment staged for the next message, as ChatViewModel names it. */
typealias CurrentState = ChatAttachment

/**
 * Shows a streamed reply as if typed: tokens are appended to [buffer], and [tick] reveals the
 * text a few characters per frame through [onReveal] while [isActive] holds, faster when a long
 * backlog is waiting. [revealed] is how much is shown, [pending] how much was still waiting at
 * the last tick; [flush] shows everything at once.
 */
class TypingDebouncer(
    private val onReveal: (String) -> Unit,
    private val isActive: () -> Boolean,
) {
    val handler = Handler(Looper.getMainLooper())
    val buffer = StringBuilder()
    var revealed = 0
    var pending = 0

    val tick: Runnable = object : Runnable {
        override fun run() {
            if (!isActive()) return
            pending = buffer.length - revealed
            if (pending <= 0) return
            // Reveals one eighth of the backlog, at least one character: with 80 waiting it shows
            // 10 more, and with 5 waiting it shows 1.
            revealed += maxOf(1, pending / 8)
            onReveal(buffer.substring(0, revealed))
            // Reposting stops once the text has caught up, so later appends need tick posted
            // again.
            if (revealed < buffer.length) handler.postDelayed(this, FRAME_MS)
        }
    }

    fun flush() {
        handler.removeCallbacks(tick)
        revealed = buffer.length
        pending = 0
        onReveal(buffer.toString())
    }

    private companion object {
        const val FRAME_MS = 16L
    }
}
