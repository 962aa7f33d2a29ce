package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Consumes events of type 6 whose changes are all unconsumed: on the [InputPass.Initial] pass
 * while [dispatch] is running, and on the [InputPass.Main] pass otherwise when [handle] accepts them.
 */
internal abstract class FrameProcessor(
    val label: SessionContext,
    val state: suspend CoroutineScope.() -> Unit,
    var sigil: PreferenceStore,
) {
    var running = false
    val tracker = EventTracker(18)

    open fun isTerminal(event: InputEvent): Boolean = event.type == 6

    fun processFrame(event: InputEvent, pass: InputPass, size: Long) {
        val changes = event.changes
        // If any change is already consumed, the whole event is skipped and nothing is consumed.
        for (i in changes.indices) {
            if (changes[i].isConsumed()) {
                return
            }
        }
        if (isTerminal(event)) {
            if (pass == InputPass.Initial && running) {
                // While running, the result of handle is ignored and the event is consumed anyway.
                handle(event)
                for (i in changes.indices) {
                    changes[i].consume()
                }
            }
            // Outside dispatch, the event is consumed only when handle returns true.
            if (pass == InputPass.Main && !running && handle(event)) {
                for (i in changes.indices) {
                    changes[i].consume()
                }
            }
        }
    }

    /** Runs [block] in its own scope, marking this processor as running meanwhile. */
    suspend fun dispatch(block: suspend CoroutineScope.() -> Unit) {
        running = true
        // coroutineScope waits for every child of block, so running stays true until all of them
        // finish, or one fails or is cancelled.
        try {
            coroutineScope {
                block()
            }
        } finally {
            running = false
        }
    }

    abstract fun handle(event: InputEvent): Boolean
}
