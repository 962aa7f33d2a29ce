/*
 * Supplies the shell pieces of MainNavigation: the bottom-bar tab model and its drawing, the saver
 * pieces that create the navigation controller, the effect that redirects when sign-in changes,
 * the heartbeat effect and the restart blocks. The redirect and the heartbeat key on the same
 * login flag holder. The redirect also keeps its own last-seen copy of the flag, so it acts only
 * on a change. Tab taps and the redirect all navigate through the one controller and use popUpTo
 * to shape the back stack.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptionsBuilder
import kotlinx.coroutines.CoroutineScope

/** A bottom-bar tab of MainNavigation: its route, its icon and the key of its label. */
class NavItem(@JvmField val route: String, @JvmField val icon: Any?, @JvmField val labelKey: String)

/** The tab as LocaleTextSuspend draws it (kind 0 its icon, kind 1 its label). */
typealias IconLabel = NavItem

/** The saver's save half for the navigation controller (the back stack is not written to saved state). */
class SaveLambda(@Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?, Any?) -> Any? {
    /**
     * Returning null saves nothing, so after recreation rememberSaveable runs its init and a fresh
     * controller is made.
     */
    override fun invoke(scope: Any?, controller: Any?): Any? = null
}

/** The saver's restore half: a new controller for the context. */
class RestoreLambda(private val context: Context, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?) -> Any? {
    override fun invoke(saved: Any?): Any? = NavigationController(context)
}

/** rememberSaveable's init for the navigation controller: a new controller for the context. */
class ContextLambda(private val context: Context, @Suppress("UNUSED_PARAMETER") kind: Byte) : () -> Any? {
    override fun invoke(): Any? = NavigationController(context)
}

/**
 * fail throws IllegalStateException with the message; its Nothing type lets it stand wherever any
 * value is expected.
 */
object ErrorHelper {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/**
 * The redirect on sign-in and sign-out (MainNavigation's LaunchedEffect keyed on the login flag): when the flag
 * differs from the one last seen, signing out clears the back stack down to "login", signing in replaces "login"
 * with a new chat (NavGraphLambda sends an admin on to the dashboard).
 */
class NavigationEffect(
    private val navController: NavigationController,
    private val previousLoginState: StateHolder,
    private val isLoggedIn: StateHolder,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Combiner, (Any?, Any?) -> Any? {
    /** Called as the effect's (scope, continuation); the redirect itself never suspends. */
    override fun invoke(scope: Any?, continuation: Any?): Any? = combine(scope, continuation)

    override fun combine(arg1: Any?, arg2: Any?): Any? {
        redirect()
        return kotlin.Unit
    }

    private fun redirect() {
        val loggedIn = isLoggedIn.value as Boolean
        // When the flag matches the last one seen, nothing happens; for example, a recomposition
        // with the flag still true.
        if (loggedIn == previousLoginState.value as Boolean) return
        // The flag is recorded before the graph check, so a change that arrives while no graph is
        // set is not acted on later.
        previousLoginState.value = loggedIn
        if (navController.graph == null) return
        if (loggedIn) {
            // Popping "login" inclusively means back from the new chat does not return to the
            // sign-in screen.
            navController.navigate("chat/new") { popUpTo("login") { inclusive = true } }
        } else {
            navController.navigate("login") { popUpTo("") { inclusive = true } }
        }
    }
}

/**
 * MainNavigation's DisposableEffect on the login flag (kind 2): while signed in, the 30 s heartbeat runs in the
 * view model's scope; it stops when the flag changes or the screen leaves.
 */
class ViewModelLambda(
    private val viewModel: AuthViewModel,
    private val isLoggedIn: StateHolder,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : UnaryLambda {
    override fun invoke(scope: Any?): Any? {
        // The heartbeat starts only when signed in, but dispose always calls stopHeartbeat, even
        // after a signed-out run.
        if (isLoggedIn.value == true) viewModel.startHeartbeat()
        return object : DisposableEffectResult {
            override fun dispose() = viewModel.stopHeartbeat()
        }
    }
}

/** MainNavigation's restart block: composes the navigation again with the same flags. */
class MainNavigationRestart(private val flags: Int) : (Any?, Int) -> Unit {
    /**
     * Passes the saved flags on with the lowest bit forced on.
     */
    override fun invoke(composer: Any?, changed: Int) =
        MainNavigation.appNavigation(RuntimeHelpers.updateChangedFlags(flags or 1), composer as Composer)
}

/** The options of a navigation from a route callback (RouteNavigator kind 3): kind 4 keeps one copy on top. */
class x0(private val kind: Byte) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        // Any other kind leaves the options untouched.
        if (kind.toInt() == 4) options.launchSingleTop = true
    }
}

/**
 * The bottom bar's tabs: each shows its icon and translated label and is marked while its route is shown; a tap
 * opens the tab's route (the chat tab opens a new chat) over the start route, once.
 */
class BottomBarContent(
    private val navItems: List<*>,
    private val navController: NavigationController,
    private val chatRoute: String,
    private val currentBackStackEntry: StateHolder,
    private val localeManager: LocaleManager,
) : (Any?, Any?, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Int) {
        val entry = currentBackStackEntry.value as BackStackEntry?
        val current = entry?.destination?.routeInfo?.value as String?
        val c = composer as ComposerImpl
        for (any in navItems) {
            val item = any as NavItem
            // A tab is selected on its exact route or any sub-route: current "chat/abc" selects
            // the "chat" tab, while "chatroom" does not.
            val selected = current != null && (current == item.route || current.startsWith(item.route + "/"))
            val target = if (item.route == "chat") "chat/new" else item.route
            Column(
                Modifier.clickable { if (!selected || target != current) openTab(target) }.padding(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LocaleTextSuspend(item, localeManager).invoke(c as f91, 0)
                LocaleTextSuspend(localeManager, item).invoke(c as f91, 0)
            }
        }
    }

    private fun openTab(route: String) {
        navController.navigate(route) {
            // Popping to the start route with saveState keeps the stack one tab deep and stores
            // the leaving tab's state; restoreState brings that state back on return, and
            // launchSingleTop avoids a second copy of the same route.
            popUpTo(chatRoute) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }
}
