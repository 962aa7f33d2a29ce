/*
 * Builds the chat screen with its navigation drawer, plus the small action and adapter classes its
 * rows call. Every drawer action launches on the screen's coroutine scope and closes the drawer
 * before doing anything else. The session list comes from TranscriptViewModel. It is mirrored into
 * a holder on each composition and reloaded whenever the menu button opens the drawer.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.ChatSession
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The session list's owner, under the name the drawer gives it. */
typealias SessionRepository = TranscriptViewModel

/** kotlin's listOf(array) under the drawer's holder name. */
object CollectionSupport {
    /**
     * Returns a new list with the array's elements in order. An empty array gives an empty list.
     */
    @JvmStatic fun <T> listOfItems(items: Array<out T>): List<T> = items.toList()
}

object AsyncSupport {
    /**
     * Creates a new ImageVector from the name on every call. Nothing is cached.
     */
    @JvmStatic fun settingsIcon(): ImageVector = ImageVector("Filled.Settings")
}

/** Closes the drawer (kind 1, the header's close button). */
class DrawerLaunch(private val scope: CoroutineScope, private val drawer: DrawerController, @Suppress("UNUSED_PARAMETER") kind: Int) : Action {
    /**
     * Closing runs in a launched coroutine, so invoke returns before the drawer has closed.
     */
    override fun invoke() { scope.launch { drawer.close() } }
}

/** Closes the drawer, then runs the action (kind 0 new conversation, kind 1 manage conversations). */
class DrawerCallback(private val scope: CoroutineScope, private val drawer: DrawerController, private val action: Action,
                     @Suppress("UNUSED_PARAMETER") kind: Int) : Action {
    /**
     * The action runs in the same coroutine after close returns, so it runs on a closed drawer.
     */
    override fun invoke() { scope.launch { drawer.close(); action() } }
}

/**
 * A drawer link to a section: closes the drawer, then opens the section's route (DataLoadStep). The links pass
 * settings 0, journal 1, insights 2, contacts 3, self-discovery 4; DataLoadStep names them by its own order.
 */
class NavigateAction(private val scope: CoroutineScope, private val drawer: DrawerController, private val onNavigate: (Any?) -> Any?,
                     private val kind: Int) : Action {
    override fun invoke() {
        // Shifts the link's number by one and wraps at five: settings 0 becomes 1, contacts 3
        // becomes 4, self-discovery 4 becomes 0.
        scope.launch { DataLoadStep(drawer, { onNavigate.invoke(it) }, ((kind + 1) % 5).toByte()).run() }
    }
}

/** The drawer's labels (ScreenContentLambda kinds 22, the close icon, and 23, the new conversation row). */
typealias LabelContent = ScreenContentLambda

/** The drawer's session list content (a LazyListScope function): ItemsListContent over the same states, in the order the drawer passes them. */
fun SessionListContent(uiState: ObservableState, onOpenSession: (Any?) -> Any?, scope: CoroutineScope, drawer: DrawerController,
                       sessionsFlow: ObservableState, repository: SessionRepository, localeManager: LocaleManager, context: Context,
                       journalFlow: ObservableState, insightsFlow: ObservableState, contactsFlow: ObservableState,
                       selfDiscoveryFlow: ObservableState, settingsFlow: ObservableState, privacyFlow: ObservableState): (Any?) -> Any? {
    // Each ObservableState is cast to yb2, so callers must pass yb2 values. The session callback
    // is wrapped in a g81 that forwards its argument.
    val content = ItemsListContent(uiState as yb2, object : g81 { override fun invoke(p1: Any?): Any? = onOpenSession.invoke(p1) }, scope, drawer, sessionsFlow as yb2, repository, localeManager,
        context, journalFlow as yb2, insightsFlow as yb2, contactsFlow as yb2, selfDiscoveryFlow as yb2, settingsFlow as yb2,
        privacyFlow as yb2)
    // Returns a plain function that takes the list scope later. Every call runs the same content
    // object.
    return { listScope: Any? -> content.f(listScope) }
}

/** The lazy list's content type of each session row (one type). */
class ItemFactory(private val items: List<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    /**
     * Every index gets null as content type, so the lazy list treats all rows as one type.
     */
    override fun invoke(index: Any?): Any? = null
}

/** One session row of the drawer: its title; a tap closes the drawer and opens the session. */
class ItemsListBody(
    private val sessions: List<*>, private val onOpenSession: g81, private val scope: CoroutineScope, private val drawer: Source,
    @Suppress("UNUSED_PARAMETER") loadingState: yb2, @Suppress("UNUSED_PARAMETER") repository: TranscriptViewModel,
    private val localeManager: LocaleManager, @Suppress("UNUSED_PARAMETER") context: Context, @Suppress("UNUSED_PARAMETER") s1: yb2,
    @Suppress("UNUSED_PARAMETER") s2: yb2, @Suppress("UNUSED_PARAMETER") s3: yb2, @Suppress("UNUSED_PARAMETER") s4: yb2,
    @Suppress("UNUSED_PARAMETER") s5: yb2, @Suppress("UNUSED_PARAMETER") s6: yb2,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // The index must be an Int inside sessions, and every element must be a ChatSession.
        val session = sessions[index as Int] as ChatSession
        // A null or blank title shows the localized untitled text, so "  " counts as untitled.
        val title = session.title?.takeIf { it.isNotBlank() } ?: localeManager.t("mobile.session.untitled")
        Text(title, Modifier.fillMaxWidth().clickable {
            // The drawer must be a ChatSessionSource. The action receives the scope and the
            // session to open.
            ChatSessionAction(scope, drawer as ChatSessionSource, onOpenSession, session).p()
        }.padding(horizontal = 20.dp, vertical = 10.dp))
        return kotlin.Unit
    }
}

/**
 * The chat route with its drawer: a menu button over the chat opens the drawer (MainScreen): new
 * conversation, the past sessions (TranscriptViewModel), and links to the sections and the privacy policy.
 */
fun ChatWithDrawer(sessionId: String?, navController: NavigationController, localeManager: LocaleManager) {
    val drawer = remember { DrawerController() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Koin supplies the view model scoped to the current owner.
    val sessions = org.koin.androidx.compose.koinViewModel<TranscriptViewModel>(qualifier = null)
    val listState = sessions.uiState.collectAsState()
    // Remembered once and refreshed on each composition, so the drawer's list sees the latest
    // state.
    val listHolder = remember { yb2(listState.value) }
    listHolder.value = listState.value
    // Three navigators over one controller, told apart only by kind: 3 opens a session, 4 opens a
    // route, and 2 is openWalk's.
    val openSession = RouteNavigator(navController, 3)
    val openRoute = RouteNavigator(navController, 4)
    val openWalk = RouteNavigator(navController, 2)
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            Row {
                // The list is asked to reload before the drawer opens, so it shows sessions
                // created since the last opening.
                IconButton(onClick = { scope.launch { sessions.loadInitialData(); drawer.open() } }) {
                    Icon(Icons.Filled.Menu, contentDescription = localeManager.t("nav.menu"))
                }
                IconButton(onClick = { openWalk.invoke(sessionId) }) { ScreenContentLambda(localeManager, 19).c(currentComposer, 0) }
            }
            ChatRoute(sessionId)
        }
        // Drawn after the chat inside the Box, so it covers the chat only while open. Closing
        // removes it from composition.
        if (drawer.isOpen) {
            Column(Modifier.fillMaxSize().background(Color.White)) {
                // Seven holders start as null and survive recomposition. MainScreen takes them in
                // a fixed order, so their positions must match its parameters.
                val states = remember { Array(7) { yb2(null) } }
                MainScreen(scope, drawer, { NavigationRunnable(navController, 2).p() }, localeManager,
                    { id: Any? -> openSession.invoke(id) }, sessions, listHolder, context,
                    { NavigationRunnable(navController, 6).p() }, { route: Any? -> openRoute.invoke(route) },
                    states[0], states[1], states[2], states[3], states[4], states[5], states[6],
                ).invoke(ColumnScopeInstance, currentComposer, 0)
            }
        }
    }
}
