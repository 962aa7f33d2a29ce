// Stand-in: Compose's Composition and Recomposer for the plain UI runtime. A root composes its content into a
// node tree and shows it in its host view group; Recomposer recomposes every live root, whole, on the main
// looper after any state write (one pass for many writes).
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.RememberObserver

class CompositionRoot(@JvmField val host: ViewGroup) {
    /** The content: called with the composer of each pass. */
    @JvmField var content: ((ComposerImpl) -> Unit)? = null
    /** Composition locals given from outside (a parent composition context). */
    @JvmField var locals: LocalsMap = LocalsMap()
    private var slots: SlotGroup? = null
    private var composing = false
    @JvmField var disposed = false

    fun setContent(content: (ComposerImpl) -> Unit) {
        this.content = content
        locals[androidx.compose.ui.platform.LocalContext] = host.context
        locals[androidx.compose.ui.platform.LocalConfiguration] = host.resources.configuration
        locals[androidx.compose.ui.platform.LocalView] = host
        val metrics = host.resources.displayMetrics
        locals[androidx.compose.ui.platform.LocalDensity] =
            androidx.compose.ui.unit.Density(metrics.density, host.resources.configuration.fontScale)
        Recomposer.register(this)
        recompose()
    }

    fun recompose() {
        val body = content ?: return
        if (disposed || composing) return
        composing = true
        try {
            val composer = ComposeContext(this)
            val rootNode = LayoutNode()
            val newSlots = composer.compose(slots, rootNode, locals) { body(composer) }
            val before = observers(slots)
            val after = observers(newSlots)
            slots = newSlots
            ViewRenderer.reconcile(host, null, rootNode.children)
            // Forgotten observers are told here in composition order, where Compose tells them in
            // reverse order and only then tells the newly remembered ones in order.
            for (o in before) if (!after.contains(o)) o.onForgotten()
            for (o in after) if (!before.contains(o)) o.onRemembered()
        } finally {
            composing = false
        }
    }

    fun dispose() {
        disposed = true
        Recomposer.unregister(this)
        for (o in observers(slots)) o.onForgotten()
        slots = null
    }

    /** The remembered observers, outer groups' before their children's, so they are told in composition order. */
    private fun observers(group: SlotGroup?): MutableSet<RememberObserver> {
        val set = LinkedHashSet<RememberObserver>()
        if (group != null) collect(group, set)
        return set
    }

    private fun collect(group: SlotGroup, out: MutableSet<RememberObserver>) {
        for (s in group.slots) if (s is RememberObserver) out.add(s)
        for (c in group.children) collect(c, out)
    }
}

/** Recomposes the live roots on the main looper after a state write. */
object Recomposer {
    private val roots = ArrayList<CompositionRoot>()
    private var handler: Handler? = null
    /**
     * Compose's Recomposer waits for the next frame and recomposes only the invalidated scopes;
     * this pass runs as a plain main-looper message and recomposes each root whole.
     */
    private val pass = Runnable {
        val list = synchronized(this) { ArrayList(roots) }
        for (r in list) r.recompose()
    }

    @Synchronized fun register(root: CompositionRoot) { if (!roots.contains(root)) roots.add(root) }
    @Synchronized fun unregister(root: CompositionRoot) { roots.remove(root) }

    /** Called on every state write: schedules one recomposition of every root (unless one is already queued). */
    @JvmStatic @Synchronized fun scheduleRecompose() {
        val looper = Looper.getMainLooper()
        val h = handler?.takeIf { it.looper === looper } ?: Handler(looper).also { handler = it }
        if (!h.hasCallbacks(pass)) h.post(pass)
    }
}
