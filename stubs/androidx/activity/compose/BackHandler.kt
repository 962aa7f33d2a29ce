// Stand-in: androidx.activity.compose's BackHandler for the plain UI runtime: while enabled and in the
// composition, its activity's back press (BaseActivity.onBackPressed) calls onBack.
package androidx.activity.compose

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import unnamed.ComposerImpl

/** The callback registered while in the composition: the latest onBack and enabled flag are used. */
class BackHandlerEntry(private val owner: Any?) : RememberObserver {
    var enabled = true
    var onBack: () -> Unit = {}
    override fun onRemembered() { active.add(this) }
    override fun onForgotten() { active.remove(this) }

    companion object {
        /** Registered handlers, innermost last. */
        val active = ArrayList<BackHandlerEntry>()

        /** Gives [owner]'s back press to its last enabled handler; false when none takes it. */
        @JvmStatic fun dispatch(owner: Any?): Boolean {
            val h = active.lastOrNull { it.owner === owner && it.enabled } ?: return false
            h.onBack()
            return true
        }
    }
}

fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val owner = ComposerImpl.requireCurrent().consume(LocalContext)
    val entry = remember { BackHandlerEntry(owner) }
    entry.enabled = enabled
    entry.onBack = onBack
}
