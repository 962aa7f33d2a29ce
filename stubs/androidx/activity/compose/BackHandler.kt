// Stand-in: androidx.activity.compose's BackHandler for the plain UI runtime: while enabled and in the
// composition, the activity's back press calls onBack (through its OnBackPressedDispatcher when the activity
// has one).
package androidx.activity.compose

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.remember
import unnamed.ComposerImpl

/** The callback registered while in the composition: the latest onBack and enabled flag are used. */
class BackHandlerEntry : RememberObserver {
    var enabled = true
    var onBack: () -> Unit = {}
    override fun onRemembered() { active.add(this) }
    override fun onForgotten() { active.remove(this) }

    companion object {
        /** Registered handlers, innermost last. */
        val active = ArrayList<BackHandlerEntry>()

        /** Gives the back press to the last enabled handler; false when none takes it. */
        @JvmStatic fun dispatch(): Boolean {
            val h = active.lastOrNull { it.enabled } ?: return false
            h.onBack()
            return true
        }
    }
}

fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    ComposerImpl.requireCurrent()
    val entry = remember { BackHandlerEntry() }
    entry.enabled = enabled
    entry.onBack = onBack
}
