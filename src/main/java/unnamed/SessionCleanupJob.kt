/*
 * Runs a delayed long-press step for a CombinedClickNode, chosen by kind. Each run reads the
 * long-press timeout from the node's view configuration, suspends for that long, and then calls
 * onLongClick. Kinds 0 and 1 also play haptic feedback when it is enabled, then mark the primary
 * or secondary press as handled, cancel and drop its job, and forget the press. Any other kind
 * only calls onLongClick. apply2 starts every run on a fresh copy from newInstance, so the started
 * flag belongs to a single run.
 */
package unnamed

class SessionCleanupJob(
    val node: CombinedClickNode,
    continuation: ContinuationRef?,
    val kind: Byte
) : SuspendBlock(2, continuation), Callback2 {

    /**
     * Set just before the delay, so a resumed step skips straight to the callback instead of
     * waiting again.
     */
    var started = false

    /**
     * Every kind takes the same path: a fresh copy bound to the caller's continuation runs its
     * first step with Unit.
     */
    override fun apply2(scopeArg: Any?, continuationArg: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        val scope = scopeArg as TaskScope
        val continuation = continuationArg as ContinuationRef
        return when (kind.toInt()) {
            0 -> (newInstance(continuation, scope) as SessionCleanupJob).executeStep(unit)
            1 -> (newInstance(continuation, scope) as SessionCleanupJob).executeStep(unit)
            else -> (newInstance(continuation, scope) as SessionCleanupJob).executeStep(unit)
        }
    }

    /**
     * The copy keeps node and kind but starts with started false; value is not used.
     */
    override fun newInstance(continuation: ContinuationRef?, value: Any?): ContinuationRef {
        val kind = this.kind
        val node = this.node
        return when (kind.toInt()) {
            0 -> SessionCleanupJob(node, continuation, 0)
            1 -> SessionCleanupJob(node, continuation, 1)
            else -> SessionCleanupJob(node, continuation, 2)
        }
    }

    // Waits for the long-press timeout, then fires the node's long-click callback
    override fun executeStep(result: Any?): Any? {
        val kind = this.kind
        val unit: Any = Unit
        val suspended = CoroutineStates.COROUTINE_SUSPENDED
        val node = this.node
        when (kind.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Support.throwState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The timeout is read when the step begins, from the view configuration
                    // current for the node.
                    val timeout = (CollectionSupport.currentLocalValue(node, UiLocals.viewConfig) as UiViewConfig).longPressTimeout()
                    this.started = true
                    if (TimeSupport.delayMillis(timeout, this) === suspended) {
                        return suspended
                    }
                }
                val onLongClick = node.onLongClick
                // A null onLongClick is skipped, but the haptic feedback and press cleanup still
                // run.
                onLongClick?.perform()
                if (node.hapticEnabled) {
                    ((CollectionSupport.currentLocalValue(node, UiLocals.hapticFeedback) as HapticFeedbackHandler) as HapticPlayer).perform(0)
                }
                // Marks the primary press as handled, cancels its job with no cause, and clears
                // the job and press references.
                node.primaryHandled = true
                val job = node.primaryJob
                job?.cancel(null)
                node.primaryJob = null
                node.primaryPress = null
                return unit
            }
            1 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Support.throwState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val timeout = (CollectionSupport.currentLocalValue(node, UiLocals.viewConfig) as UiViewConfig).longPressTimeout()
                    this.started = true
                    if (TimeSupport.delayMillis(timeout, this) === suspended) {
                        return suspended
                    }
                }
                val onLongClick = node.onLongClick
                onLongClick?.perform()
                if (node.hapticEnabled) {
                    ((CollectionSupport.currentLocalValue(node, UiLocals.hapticFeedback) as HapticFeedbackHandler) as HapticPlayer).perform(0)
                }
                // Same as kind 0 but on the secondary press fields.
                node.secondaryHandled = true
                val job = node.secondaryJob
                job?.cancel(null)
                node.secondaryJob = null
                node.secondaryPress = null
                return unit
            }
            else -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Support.throwState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val timeout = (CollectionSupport.currentLocalValue(node, UiLocals.viewConfig) as UiViewConfig).longPressTimeout()
                    this.started = true
                    if (TimeSupport.delayMillis(timeout, this) === suspended) {
                        return suspended
                    }
                }
                // This kind only fires onLongClick: it plays no haptic feedback and leaves the
                // node's press fields unchanged.
                val onLongClick = node.onLongClick
                onLongClick?.perform()
                return unit
            }
        }
    }
}
