package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * Seeks the transition towards the entry below the top one, if there is one.
 */
suspend fun awaitOffsetChange(transition: StackTransition, progress: Float, entries: EntryListState) {
    // With zero or one entry there is nothing below the top, so no seek happens.
    if (entries.value.size > 1) {
        // size - 2 is the entry just below the top; for example, 3 entries gives index 1.
        val previous = entries.value[entries.value.size - 2]
        transition.seekTo(progress, previous)
    }
}

/**
 * Animates the indicator's offset to [endValue] with [animationSpec].
 */
internal suspend fun OffsetIndicator.animateFloatOffset(endValue: Float, animationSpec: AnimationSpec<Float>) {
    offset.animateTo(endValue, animationSpec)
}

/**
 * Advances [state] once per frame while the scope is active, using the
 * duration scale read once from the scope's context.
 */
internal suspend fun CoroutineScope.scrollLoop(state: FrameAnimationState) {
    // Read once, so a change to the duration scale while the loop runs is not picked up.
    val durationScale = durationScaleOf(coroutineContext)
    while (isActive) {
        // The frame clock is looked up again on every frame from the current context.
        frameClock(currentCoroutineContext()).awaitFrame { frameTimeNanos ->
            state.onFrame(frameTimeNanos, durationScale)
        }
    }
}
