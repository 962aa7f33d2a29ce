package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class DetachedReplyPoller(
    val scope: CoroutineScope,
    val chatStore: ChatViewModel,
    val threadId: String,
    val minCount: Int
) {
    // Polls for the assistant reply every 2.5 s for up to 90 s.
    suspend fun poll() {
        val pendingIndexes = chatStore.pendingIndexes
        val deadline = System.currentTimeMillis() + 90_000L
        if (!scope.isActive) return
        // The first fetch happens only after this initial wait, never immediately.
        delay(2500L)
        while (System.currentTimeMillis() <= deadline) {
            var replied = false
            val result = chatStore.uploadRepository.fetchDetails(threadId)
            val full = result.getOrNull()
            if (full != null) {
                val last = full.lastOrNull()
                // A reply counts only once the thread has more than minCount messages and the last
                // one is the assistant's.
                if (full.size > minCount && last != null && last.role == "assistant") {
                    pendingIndexes.ids.remove(threadId)
                    // Only render the reply in the
                    // conversation it was addressed to.
                    if (chatStore.uiState.value.threadId == threadId) {
                        chatStore.uiState.value = chatStore.uiState.value.copy(chatMessages = full)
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
        pendingIndexes.ids.remove(threadId)
    }
}
