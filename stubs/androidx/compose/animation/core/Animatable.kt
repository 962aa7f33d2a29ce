// Stand-in: Compose's animation core for the plain UI runtime: an animation jumps to its target at once.
package androidx.compose.animation.core

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

interface AnimationSpec<T>
private class PlainSpec<T> : AnimationSpec<T>

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Any? = null): AnimationSpec<T> = PlainSpec()
fun <T> spring(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: T? = null): AnimationSpec<T> = PlainSpec()
fun <T> infiniteRepeatable(animation: AnimationSpec<T>, repeatMode: Any? = null): AnimationSpec<T> = PlainSpec()

class AnimationVector1D(var value: Float)

/** A value animated to a target: animateTo and snapTo set it at once. */
class Animatable<T, V>(initialValue: T) {
    private val state = mutableStateOf(initialValue)
    val value: T get() = state.value
    var targetValue: T = initialValue
        private set
    val isRunning: Boolean get() = false
    suspend fun animateTo(targetValue: T, animationSpec: AnimationSpec<T>? = null, initialVelocity: T? = null,
                          block: (Animatable<T, V>.() -> Unit)? = null): Any? {
        snapTo(targetValue)
        // Here block runs once, after the value is set, and animateTo returns null. Compose calls
        // block on every frame and returns an AnimationResult.
        block?.invoke(this)
        return null
    }
    suspend fun snapTo(targetValue: T) { this.targetValue = targetValue; state.value = targetValue }
    suspend fun stop() {}
}

fun Animatable(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable<Float, AnimationVector1D>(initialValue)

fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float>? = null, label: String = ""): State<Float> =
    androidx.compose.runtime.remember { mutableStateOf(targetValue) }.also { it.value = targetValue }
