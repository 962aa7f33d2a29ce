package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class DetachedReplyPoller(
    val scope: CoroutineScope,
    val viewModel: ChatViewModel,
    val sessionId: String,
    val sentCount: Int
) {
    // Polls for the assistant reply every 2.5 s for up to 90 s.
    suspend fun poll() {
        val sentCounts = viewModel.pendingIndexes
        val deadline = System.currentTimeMillis() + 90_000L
        if (!scope.isActive) return
        // The first fetch happens only after this initial wait, never immediately.
        delay(2500L)
        while (System.currentTimeMillis() <= deadline) {
            var replied = false
            val result = viewModel.uploadRepository.fetchDetails(sessionId)
            val history = result.getOrNull()
            if (history != null) {
                val last = history.lastOrNull()
                // A reply counts only once the thread has more than sentCount messages and the last
                // one is the assistant's.
                if (history.size > sentCount && last != null && last.role == "assistant") {
                    sentCounts.ids.remove(sessionId)
                    // Only render the reply in the
                    // conversation it was addressed to.
                    if (viewModel.uiState.value.threadId == sessionId) {
                        viewModel.uiState.value = viewModel.uiState.value.copy(chatMessages = history)
                    }
                    replied = true
                }
            }
            // Fetch failures are only logged, and polling continues until the deadline.
            result.exceptionOrNull()?.let {
                Log.w("Beacon.Chat", "Detached-reply poll failed", it)
            }
            if (replied || !scope.isActive) return
            delay(2500L)
        }
        // The deadline passed without a reply, so the thread is dropped from the pending set
        // anyway.
        sentCounts.ids.remove(sessionId)
    }
}
