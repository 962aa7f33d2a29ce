package unnamed

import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.View

object CoroutineDispatch {
    /** Runs [block] against the current anchors, then settles on the closest anchor if the offset rests on it. */
    suspend fun trackHost(host: TrackHost, block: suspend TrackHost.(Any?) -> Unit) {
        // Restarts the block whenever the anchors change
        restartOnChange({ host.anchors }) { latest -> host.block(latest) }
        // Reads the anchors again after the block returns, so the latest set is used for settling.
        val anchors = host.anchors
        val offset = host.offset
        val closest = anchors.closestValue(offset.floatValue)
        if (closest != null) {
            val position = host.anchors.positionOf(closest)
            // Settles only when the offset is within 0.5 of the anchor's position and the value
            // change is confirmed. For example, an offset of 99.7 beside an anchor at 100 settles.
            if (Math.abs(offset.floatValue - position) < 0.5f && host.confirmValueChange(closest) as Boolean) {
                host.settledValue.value = closest
                host.currentValue.value = closest
            }
        }
    }

    /** Shows a floating action mode for [event] and keeps it until the holder completes. */
    suspend fun viewDispatch(dispatcher: ViewDispatcher, event: AlertEvent) {
        val detachable: Detachable = dispatcher.detachable
        val view: View = dispatcher.view
        val holder = HandlerHolder()
        // The customize hook may swap in its own handler, and a null result keeps this one.
        var gestures = GestureHandler(holder, { dispatcher.onStart(event) }, { dispatcher.onStop(event) }, view)
        val customize = dispatcher.customize
        if (customize != null) {
            val customized = customize(gestures)
            if (customized != null) {
                gestures = customized
            }
        }
        val looper = Looper.myLooper()
        val handler: Handler? = view.handler
        // Off the view's thread the action mode is started by a posted runnable
        if (looper != (handler?.looper)) {
            // The runnable is stored on the dispatcher so the same instance can be removed later.
            // Each dispatch posts its own, with this event's handler and holder.
            val show = Runnable { dispatcher.showActionMode(gestures, holder) }
            dispatcher.showRunnable = show
            view.post(show)
        } else {
            val mode: ActionMode? = view.startActionMode(ActionModeCallbackAdapter(gestures), 1)
            // A null mode detaches and returns before the wait below.
            if (mode == null) {
                detachable.detach()
                return
            }
            dispatcher.actionMode = mode
        }
        try {
            // Suspends until the holder completes. Cancellation also runs the cleanup in finally.
            holder.deferred.await()
        } finally {
            detachable.detach()
            val looper = Looper.myLooper()
            val handler: Handler? = view.handler
            if (looper != (handler?.looper)) {
                var hide = dispatcher.hideRunnable
                if (hide == null) {
                    hide = Runnable { dispatcher.clear() }
                    dispatcher.hideRunnable = hide
                }
                view.post(hide)
            } else {
                dispatcher.actionMode?.finish()
            }
            // Drops a posted show that has not run yet, so it cannot reopen the mode after the
            // hide.
            dispatcher.showRunnable?.let { view.removeCallbacks(it) }
            dispatcher.actionMode = null
        }
    }

    /** Publishes [channel] as the current alert until it is closed. */
    suspend fun alertHost(controller: AlertHostController, channel: CloseableChannel) {
        val current = controller.currentState
        try {
            current.value = channel
            channel.closed.await()
        } finally {
            // Runs even on cancellation, so the alert never stays published after this returns.
            current.value = null
        }
    }
}
