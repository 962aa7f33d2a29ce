// Stand-in: the step-animation and realtime names that the uncalled helpers at the end of
// ActionContinuation.kt (runSteps, animateToIndex, emitClosed) read; nothing in the app runs them.
package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

interface StepScope

class StepState(val stepSpec: AnimationSpec<Float>?)

interface StepController {
    val state: StateFlow<StepState>
    fun applyStep(scope: StepScope)
}

/** Runs [step]; the stand-in's animations jump to their end. */
suspend fun animateSteps(step: () -> Unit, index: Int, durationMillis: Int, spec: AnimationSpec<Float>?) = step()

class IndicatorAnimation(val spec: AnimationSpec<Int>)

interface RealtimeClient {
    val events: FlowCollector<Any?>
}

class ConnectionClosed(val message: String)
