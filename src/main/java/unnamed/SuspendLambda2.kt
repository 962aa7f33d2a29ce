package unnamed

import android.util.Log
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive

/**
 * Several suspend blocks in one class; [kind] selects which body [invoke] runs.
 */
class SuspendLambda2(val owner: Any?, val captured: Any?, val kind: Byte) :
    suspend (CoroutineScope) -> Unit {

    constructor(captured: Any?, kind: Byte) : this(null, captured, kind)

    /**
     * Any kind above 7 runs the walk-mode branch, not only 9.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                while (scope.isActive) {
                    (captured as AdminViewModel).fetchOnlineCount()
                    // The first fetch runs at once, then one every 10 seconds while the scope is
                    // active.
                    delay(10_000)
                }
            }

            1 -> {
                val node = owner as nb
                val value = (captured as is0).a
                val velocity = v34.f(if (node.z1()) -1.0f else 1.0f, value)
                val delta = if (node.w == cl2.Vertical) v34.c(velocity) else v34.b(velocity)
                node.y1(delta)
            }

            2 -> {
                rh1.z(coroutineContext).a(ba1(x0(23), 1))
                // With no flow there is nothing to collect, so the block ends early.
                val flow = (owner as gf).i() ?: return
                flow.collect(cf(captured as bj1, 0))
            }

            3 -> {
                rh1.z(coroutineContext).a(ba1(x0(27), 1))
                (owner as StateFlow<*>).collect(cf(captured as bj1, 1))
            }

            4 -> {
                val blinking = captured as BlinkingState
                val alpha = blinking.alpha
                (owner as Job?)?.cancelAndJoin()
                try {
                    alpha.i(1.0f)
                    if (!blinking.blinks) {
                        // A non-blinking state stays visible until cancelled.
                        awaitCancellation()
                    }
                    // Toggle between hidden and visible every 500 ms until cancelled
                    while (true) {
                        delay(500)
                        alpha.i(0.0f)
                        delay(500)
                        alpha.i(1.0f)
                    }
                } finally {
                    // Any exit, cancellation included, leaves alpha at 0.
                    alpha.i(0.0f)
                }
            }

            5 -> {
                while (scope.isActive) {
                    try {
                        (captured as AuthViewModel).authApi.sendHeartbeat()
                    } catch (e: Exception) {
                        // A failed heartbeat is logged and the loop continues at the usual
                        // interval.
                        Log.w("Acme.Auth", "Heartbeat failed", e)
                    }
                    delay(30_000)
                }
            }

            6 -> {
                val behavior = captured as FlingScrollBehavior
                try {
                    while (scope.coroutineContext.isActive) {
                        val event = behavior.events.n()
                        behavior.handle(event, behavior.density.G(6.0f), behavior.density.G(1.0f))
                    }
                } finally {
                    // Clears the job however the loop ends.
                    behavior.job = null
                }
            }

            7 -> {
                (owner as pc3).collect(cf(captured as yb2, 7))
            }

            8 -> {
                (owner as vh3).join()
                (captured as mt2).d()
            }

            else -> {
                val controller = captured as WalkModeViewModel
                val attempts = Ref.IntRef()
                // Restart the microphone capture while the socket stays live, up to six retries
                while (true) {
                    val microphone = controller.microphone
                    na4.j(CaptureFlowBlock(microphone, null)).collect(CaptureCollector(attempts, controller, 11))
                    // Without a live socket the loop stops without pausing, whatever the attempt
                    // count.
                    val action = if (!controller.isSocketLive()) {
                        CaptureAction.IGNORE
                    } else if (attempts.element < 6) {
                        CaptureAction.RETRY
                    } else {
                        CaptureAction.PAUSE
                    }
                    when (action) {
                        CaptureAction.RETRY -> {
                            // Incrementing before logging numbers the retries 1 to 6; a seventh
                            // end, with attempts at 6, pauses instead.
                            Log.w("Acme.WalkMode", "Capture ended under a live socket; retry ${++attempts.element}")
                            delay(500)
                        }

                        CaptureAction.PAUSE -> {
                            Log.w("Acme.WalkMode", "Microphone unavailable after ${attempts.element} attempts; pausing")
                            controller.pause()
                            break
                        }

                        CaptureAction.IGNORE -> break
                    }
                }
            }
        }
    }
}
