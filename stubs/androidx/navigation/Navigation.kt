// Stand-in: androidx.navigation's controller for the plain UI runtime: a back stack of route entries kept in a
// snapshot state (so a navigation recomposes), with routes matched against the graph's patterns ("chat/{id}").
package androidx.navigation

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A destination of the graph: its route pattern and its composable content. */
open class NavDestination(route: String?) : unnamed.Destination(route) {
    /** The content (AnimatedContentScope.(NavBackStackEntry) -> Unit in Compose); called with the entry. */
    @JvmField var content: ((NavBackStackEntry) -> Unit)? = null

    /** The arguments of [path] if it matches this destination's route pattern, else null. */
    fun match(path: String): Bundle? {
        val pattern = route ?: return null
        val want = pattern.substringBefore('?').split('/')
        val got = path.substringBefore('?').split('/')
        if (want.size != got.size) return null
        val args = Bundle()
        for (i in want.indices) {
            val w = want[i]
            // Arguments are kept as the raw path segment, with no URI decoding or type conversion.
            // androidx.navigation decodes them and applies the declared argument types.
            if (w.startsWith("{") && w.endsWith("}")) args.putString(w.substring(1, w.length - 1), got[i])
            else if (w != got[i]) return null
        }
        val query = path.substringAfter('?', "")
        if (query.isNotEmpty()) for (pair in query.split('&')) {
            val k = pair.substringBefore('=')
            if (k.isNotEmpty()) args.putString(k, pair.substringAfter('=', ""))
        }
        return args
    }

    /** This destination and its parents (a flat graph: itself only). */
    val hierarchy: Sequence<NavDestination> get() = sequenceOf(this)
}

class NavGraph(@JvmField val startDestinationRoute: String) : NavDestination(null) {
    @JvmField val destinations = ArrayList<NavDestination>()
    fun findFor(path: String): Pair<NavDestination, Bundle>? {
        for (d in destinations) { val args = d.match(path); if (args != null) return d to args }
        return null
    }
}

/** One entry of the back stack: the destination, the route navigated to and its arguments. */
class NavBackStackEntry(destination: NavDestination, @JvmField val arguments: Bundle?,
                        @JvmField val path: String) : unnamed.BackStackEntry(destination) {
    val navDestination: NavDestination get() = destination as NavDestination
    @JvmField val id: String = path + "#" + counter++
    companion object { private var counter = 0 }
}

class PopUpToBuilder { var inclusive: Boolean = false; var saveState: Boolean = false }

class NavOptionsBuilder {
    var launchSingleTop: Boolean = false
    /**
     * restoreState, and PopUpToBuilder's saveState, are never read here. androidx.navigation uses
     * them to save and restore the state of popped entries.
     */
    var restoreState: Boolean = false
    internal var popUpTo: String? = null
    internal var popUpToInclusive = false
    fun popUpTo(route: String, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpTo = route
        popUpToInclusive = PopUpToBuilder().apply(popUpToBuilder).inclusive
    }
    /**
     * The id is ignored. The empty route makes navigate pop back to the first entry, or clear
     * every entry if inclusive; androidx.navigation pops to the destination with that id.
     */
    fun popUpTo(id: Int, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpTo = ""
        popUpToInclusive = PopUpToBuilder().apply(popUpToBuilder).inclusive
    }
}

open class NavController(@JvmField val context: android.content.Context?) {
    private val stack = mutableStateOf<List<NavBackStackEntry>>(emptyList())
    private val flow = MutableStateFlow<NavBackStackEntry?>(null)
    /**
     * Setting the graph leaves the back stack empty here. androidx.navigation's setGraph also
     * navigates to the start destination.
     */
    var graph: NavGraph? = null

    val currentBackStack: List<NavBackStackEntry> get() = stack.value
    val currentBackStackEntry: NavBackStackEntry? get() = stack.value.lastOrNull()
    val previousBackStackEntry: NavBackStackEntry? get() = stack.value.let { if (it.size > 1) it[it.size - 2] else null }
    val currentDestination: NavDestination? get() = currentBackStackEntry?.navDestination
    val currentBackStackEntryFlow: StateFlow<NavBackStackEntry?> get() = flow

    private fun set(list: List<NavBackStackEntry>) { stack.value = list; flow.value = list.lastOrNull() }

    fun navigate(route: String, builder: NavOptionsBuilder.() -> Unit = {}) {
        val g = graph ?: throw IllegalStateException("No graph set for route $route")
        val (dest, args) = g.findFor(route) ?: throw IllegalArgumentException("Navigation destination that matches route $route cannot be found")
        val opts = NavOptionsBuilder().apply(builder)
        var list = stack.value
        val pop = opts.popUpTo
        if (pop != null) {
            val idx = if (pop.isEmpty()) 0 else list.indexOfLast { it.navDestination.route == pop || it.path == pop }
            if (idx >= 0) list = list.subList(0, if (opts.popUpToInclusive) idx else idx + 1)
        }
        if (opts.launchSingleTop && list.lastOrNull()?.navDestination === dest) {
            set(list)
            return
        }
        set(list + NavBackStackEntry(dest, args, route))
    }

    fun popBackStack(): Boolean {
        val list = stack.value
        if (list.isEmpty()) return false
        set(list.subList(0, list.size - 1))
        return true
    }

    fun popBackStack(route: String, inclusive: Boolean, saveState: Boolean = false): Boolean {
        val list = stack.value
        val idx = list.indexOfLast { it.navDestination.route == route || it.path == route }
        if (idx < 0) return false
        set(list.subList(0, if (inclusive) idx else idx + 1))
        return true
    }

    fun navigateUp(): Boolean = if (stack.value.size > 1) popBackStack() else false
}

open class NavHostController(context: android.content.Context?) : NavController(context)

/** The graph under construction: composable(route) { entry -> } adds a destination. */
open class NavGraphBuilder(@JvmField val startDestination: String) {
    @JvmField val destinations = ArrayList<NavDestination>()
    fun build(): NavGraph = NavGraph(startDestination).also { it.destinations.addAll(destinations) }
}
