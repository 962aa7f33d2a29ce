// Stand-in: androidx.navigation.compose for the plain UI runtime: NavHost composes the current back-stack
// entry's destination; composable(route) adds a destination; rememberNavController and
// currentBackStackEntryAsState.
package androidx.navigation.compose

import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import unnamed.ComposerImpl

interface AnimatedContentScope
object AnimatedContentScopeInstance : AnimatedContentScope

/**
 * The arguments and deep links are ignored here, unlike Navigation Compose, which registers them
 * on the destination.
 */
fun NavGraphBuilder.composable(route: String, arguments: List<Any?> = emptyList(), deepLinks: List<Any?> = emptyList(),
                               content: AnimatedContentScope.(NavBackStackEntry) -> Unit) {
    val d = NavDestination(route)
    d.content = { AnimatedContentScopeInstance.content(it) }
    destinations.add(d)
}

fun rememberNavController(): NavHostController {
    val context = ComposerImpl.requireCurrent().consume(LocalContext) as android.content.Context
    return remember { NavHostController(context) }
}

fun NavController.currentBackStackEntryAsState(): State<NavBackStackEntry?> = currentBackStackEntryFlow.collectAsState()

/**
 * Builds the graph on every pass (so the destinations' content sees the caller's current values), starts at
 * [startDestination] when the back stack is empty, and shows the current entry's content in a Box.
 */
fun NavHost(navController: NavHostController, startDestination: String, modifier: Modifier = Modifier,
            contentAlignment: Any? = null, route: String? = null, enterTransition: Any? = null,
            exitTransition: Any? = null, builder: NavGraphBuilder.() -> Unit) {
    val graph = NavGraphBuilder(startDestination).apply(builder).build()
    navController.graph = graph
    if (navController.currentBackStackEntry == null) navController.navigate(startDestination)
    val entry = navController.currentBackStackEntry ?: return
    val content = graph.findFor(entry.path)?.first?.content ?: entry.navDestination.content
    // Transitions, alignment and route are ignored, and the entry is swapped in place, where
    // Navigation Compose animates the change.
    androidx.compose.foundation.layout.Box(modifier) {
        key(entry.id) { content?.invoke(entry) }
    }
}
