/*
 * Wraps runAnimation in a suspend lambda that, each time it is invoked, runs it inside its own
 * coroutineScope.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

internal fun animateJob(
    initialValue: Any?,
    targetValue: Any?,
    driver: AnimationDriver,
    settings: AnimationSettings,
    velocity: Float,
): suspend () -> Unit = {
    coroutineScope {
        runAnimation(initialValue, targetValue, driver, settings, velocity)
    }
}
