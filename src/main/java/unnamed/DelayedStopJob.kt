package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow

/** Clears the active index 1.5 s after the last event; every new event restarts the wait. */
internal fun clearIndexAfterIdle(state: ActiveIndexState): suspend CoroutineScope.() -> Unit = {
    state.events.consumeAsFlow().collectLatest {
        // collectLatest cancels this wait on each new event, so the index clears only after 1.5 s
        // with no events.
        delay(1500L)
        state.activeIndex.intValue = -1
    }
}

/**
 * When keep is true the current index is left unchanged.
 */
internal fun clearIndexUnless(keep: Boolean, state: ActiveIndexState): suspend CoroutineScope.() -> Unit = {
    if (!keep) {
        state.activeIndex.intValue = -1
    }
}
