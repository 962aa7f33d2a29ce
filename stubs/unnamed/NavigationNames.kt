// Stand-in: navigation-compose, viewmodel-compose and saveable under the names the decompiled MainNavigation
// gives them. The navigation itself is androidx.navigation's stand-in (NavController, NavHost); these are its
// types and entry points by the decompiled names.
package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import kotlinx.coroutines.flow.Flow
import androidx.compose.ui.Modifier as UiMod

/** A destination's route under its decompiled field names (routeInfo.value). */
open class Destination(@JvmField val route: String?) {
    class RouteInfo(@JvmField val value: Any?)
    @JvmField val routeInfo = RouteInfo(route)
}

/** NavBackStackEntry's decompiled type: its destination. */
open class BackStackEntry(@JvmField val destination: Destination)

/** Navigator's decompiled name (the files only make an empty array of them). */
interface NavigatorSpec

/** NavController under the name the route callbacks give it: b(router, route) is navigate(route), a(options, route) navigate with options. */
open class NavigationRouter(context: Context?) : NavHostController(context) {
    /** navigate(route, builder): builder is a function of the NavOptionsBuilder (the tree's x0). */
    fun a(options: Any?, route: String) = navigate(route) { FunctionCalls.call(options, this) }

    companion object {
        @JvmStatic fun b(router: NavigationRouter, route: String) = router.navigate(route)
    }
}

/** The back stack as NavigationRunnable reads it: the controller's entries, bottom first (a live view). */
class BackStack(private val owner: NavController) : AbstractList<BackStackEntry>() {
    override val size: Int get() = owner.currentBackStack.size
    override fun get(index: Int): BackStackEntry = owner.currentBackStack[index]
}

/** A graph destination (never on this flat back stack; NavigationRunnable skips them when counting). */
open class NavigationGraph(route: String?) : Destination(route)

/**
 * NavHostController under its decompiled name (Navigator): popBack, the back-press callback (tracker) that is
 * enabled while more than one destination is stacked, and `controller.backStack`.
 */
open class Navigator(context: Context?) : NavigationRouter(context) {
    class Controller(owner: NavController) {
        @JvmField val backStack = BackStack(owner)
    }
    @JvmField val controller = Controller(this)
    @JvmField val tracker = ResourceTracker(true)
    @JvmField var sessionSwitchEnabled = true

    fun popBack(): Boolean = popBackStack()

    companion object {
        @JvmStatic fun navigate(navigator: Navigator, route: String) = navigator.navigate(route)
    }
}

/** NavHostController under its decompiled name; `delegate.currentEntryFlow` is the current back-stack entry. */
class NavigationController(context: Context?) : Navigator(context) {
    class Delegate(@JvmField val currentEntryFlow: Flow<Any?>)
    @JvmField val delegate = Delegate(currentBackStackEntryFlow)
}

/** currentBackStackEntryFlow wrapped for collecting into a state. */
class FlowWrapper(private val upstream: Flow<Any?>) : Flow<Any?> by upstream

object SaveableHelpers {
    /** rememberSaveable(inputs, saver, init, composer, changed): remembered at this position; init is a no-argument function. */
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, saver: Any?, init: Any?, composer: ComposerImpl, changed: Int): Any? {
        var invalid = false
        for (i in inputs) invalid = invalid or composer.changed(i)
        // The saver is ignored and the value is only cached in the composition, so it is lost when
        // the activity is recreated, whereas Compose's rememberSaveable saves it through the
        // saved-state registry.
        return composer.cache(invalid) { FunctionCalls.call(init) }
    }
}

/**
 * NavHost(navController, startDestination, modifier, ..., builder, composer, changed). The controller's back callback
 * (Navigator.tracker) is a BackHandler: NavController's own update of it (NavigationRunnable's default kind) enables it
 * while more than one destination is stacked, and the back press it takes pops the back stack.
 */
object NavHostHelpers {
    /**
     * The seven arguments between modifier and builder are not passed on to NavHost. In
     * navigation-compose these are the content alignment, the graph route and the transitions.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun navHost(navController: NavHostController, startDestination: String, modifier: Any?, a3: Any?, a4: Any?,
                           a5: Any?, a6: Any?, a7: Any?, a8: Any?, a9: Any?, builder: Any?, composer: Any?, changed: Int) {
        val navigator = navController as Navigator
        NavigationRunnable(navigator, 9).p()
        BackHandler(navigator.tracker.enabled) { navigator.popBack() }
        NavHost(navController, startDestination, modifier as? UiMod ?: ModifierEmpty) {
            FunctionCalls.call(builder, this)
        }
    }
}

/** NavigationBar(modifier, containerColor, contentColor, insets, content, composer, changed): a row of the items, 80 dp tall. */
object NavigationBars {
    /**
     * The insets are not used, so the bar's height is always the 80 dp set below, with no room
     * added for window insets as Material 3's NavigationBar adds.
     */
    @JvmStatic fun navigationBar(modifier: Any?, containerColor: Long, contentColor: Long, insets: Any?, content: Any?,
                                 composer: ComposerImpl, changed: Int) {
        val node = LayoutNode()
        node.measurePolicy = LinearPolicy(false, androidx.compose.foundation.layout.Arrangement.SpaceEvenly,
            androidx.compose.ui.Alignment.CenterVertically)
        node.modifier = ModifierList.of(modifier as? UiMod ?: ModifierEmpty,
            ModifierList.of(FillPart(true, false), ModifierList.of(SizePart(Float.NaN, 80f), BackgroundPart(containerColor))))
        composer.emit(node) { SurfaceContent.content2(content, contentColor, composer) }
    }
}

// ---- view models (viewmodel-compose and Koin's resolveViewModel) ------------------------------------

/** The composition's view-model store owner: the context when it is one (BaseActivity), else one store per context. */
object OwnerLocals {
    private val stores = java.util.WeakHashMap<Context, StoreOwner>()
    @JvmField val localStoreOwner = staticCompositionLocalOf<Any?> {
        val context = ComposerImpl.requireCurrent().consume(androidx.compose.ui.platform.LocalContext) as Context
        context as? StoreOwner ?: stores.getOrPut(context) {
            val store = ViewModelStore()
            object : StoreOwner { override val viewModelStore = store }
        }
    }
}

object AndroidLocals {
    @JvmField val localContext = androidx.compose.ui.platform.LocalContext
}

// ---- icons and helpers MainNavigation reads ----------------------------------------------------------

object CoreHelpers {
    @JvmField var dashboardIcon: IconVector? = null
    @JvmField val rectangleShape = androidx.compose.ui.graphics.RectangleShape
    @JvmStatic fun listOf(items: Array<out Any?>): List<Any?> = items.toList()
}
object UiHelpers {
    @JvmField var emailIcon: IconVector? = null
    @JvmStatic fun assessmentsIcon(): ImageVector = ImageVector("Filled.Assessment")
    /** The app's section header (SectionTitleLambda's restart kind calls it): SectionTitleLambda's kind 0. */
    @JvmStatic fun sectionHeader(item: SectionItem, composer: Any?, changed: Int) { SectionTitleLambda(item).combine(composer, changed) }
}
object RuntimeHelpers {
    @JvmStatic fun settingsIcon(): ImageVector = ImageVector("Filled.Settings")
    @JvmStatic fun updateChangedFlags(flags: Int): Int = flags
}
object UnitHelpers {
    @JvmStatic fun insightsIcon(): ImageVector = ImageVector("Filled.Insights")
    @JvmStatic fun sp(value: Int): Long = TextUnits.sp(value)
}
object AdminIcons { @JvmField var supervisorAccountIcon: IconVector? = null }
object PathHelpers {
    @JvmStatic fun startPath(x: Float, y: Float): IconPathBuilder = IconPathBuilder(1)
    @JvmStatic fun lineToVerticalClose(path: Any?, a: Float, b: Float, c: Float) {}
}
