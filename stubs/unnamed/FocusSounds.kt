// Stand-in: Compose UI's focus-navigation sound helpers (FocusDirection and its Android focus direction and
// sound effect), under the names the files give them (NavigationDirection, HostView: the host Android view).
package unnamed

import android.view.SoundEffectConstants
import android.view.View

typealias HostView = View

/** Compose's FocusDirection: a direction of focus movement. */
class NavigationDirection private constructor(@JvmField val value: Int) {
    /**
     * Equality goes by value as in Compose, but there is no toString, so this prints the default
     * class-and-hash text where Compose's FocusDirection prints its name (Next, Left…).
     */
    override fun equals(other: Any?) = other is NavigationDirection && other.value == value
    override fun hashCode() = value

    companion object {
        @JvmField val Next = NavigationDirection(1)
        @JvmField val Previous = NavigationDirection(2)
        @JvmField val Left = NavigationDirection(3)
        @JvmField val Right = NavigationDirection(4)
        @JvmField val Up = NavigationDirection(5)
        @JvmField val Down = NavigationDirection(6)
        @JvmField val Enter = NavigationDirection(7)
        @JvmField val Exit = NavigationDirection(8)
    }
}

/** The Android View.FOCUS_* constant of a direction, or null for one with none (Enter, Exit). */
fun androidFocusDirection(direction: NavigationDirection): Int? = when (direction) {
    NavigationDirection.Next -> View.FOCUS_FORWARD
    NavigationDirection.Previous -> View.FOCUS_BACKWARD
    NavigationDirection.Left -> View.FOCUS_LEFT
    NavigationDirection.Right -> View.FOCUS_RIGHT
    NavigationDirection.Up -> View.FOCUS_UP
    NavigationDirection.Down -> View.FOCUS_DOWN
    else -> null
}

/** The navigation sound effect for an Android focus direction (API 31+). */
fun focusSoundEffect(androidDirection: Int, repeating: Boolean): Int =
    SoundEffectConstants.getConstantForFocusDirection(androidDirection, repeating)
