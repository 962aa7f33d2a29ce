/*
 * Registers every route of the app on the navigation graph builder and maps each route to its
 * screen, wiring the screens' callbacks back to the shared navigation controller and the sign-in
 * view model. Each route gets its screen view models from Koin, but the locale manager always
 * comes from the sign-in view model. For chat and walk mode, the route argument "new" becomes a
 * null id. The admin flag is read each time the chat route composes, so an admin is sent away from
 * chat.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel

/**
 * The navigation graph of MainNavigation: each route to the screen that shows it. "chat/new" and "chat/{id}" are
 * one pattern; an admin who lands there (the redirect after sign-in knows only the login flag) goes on to the
 * dashboard.
 */
class NavGraphLambda(
    private val isAdmin: StateHolder,
    private val navController: NavigationController,
    private val viewModel: AuthViewModel,
    private val insightsBottomSheetVisible: StateHolder,
) : UnaryLambda {
    override fun invoke(builder: Any?): Any? {
        val graph = builder as NavGraphBuilder
        val openRegister = RouteNavigator(navController, 0)
        graph.composable("login") {
            LoginScreen(viewModel) { mode -> openRegister.invoke(mode as String) }
        }
        graph.composable("register/{mode}") { entry ->
            RegisterScreen(entry.arguments?.getString("mode") ?: "open", koinViewModel<RegisterViewModel>(qualifier = null)) {
                NavigationRunnable(navController, 0).p()
            }
        }
        graph.composable("chat/{id}") { entry ->
            if (isAdmin.value == true) {
                // LaunchedEffect keyed on Unit navigates once while this entry is composed, and
                // popping the chat entry inclusively keeps back from returning to it.
                LaunchedEffect(Unit) { navController.navigate("admin_dashboard") { popUpTo(entry.path) { inclusive = true } } }
            } else {
                val id = entry.arguments?.getString("id")
                // An id of "new" becomes null, the chat screen's value for a fresh chat; any other
                // string passes through, and a missing argument is already null.
                ChatWithDrawer(if (id == "new") null else id, navController, viewModel.localeManager)
            }
        }
        graph.composable("settings") {
            val settings = koinViewModel<SettingsViewModel>(qualifier = null)
            // A language picked here goes through the chat's change, confirmed in both languages with undo.
            val chat = koinViewModel<ChatViewModel>(qualifier = null)
            Column {
                // The banner is composed above the settings content only while languageChange
                // holds a non-null value.
                chat.languageChange.collectAsState().value?.let { LanguageChangeBanner(it, chat) }
                // Settings' own language save is passed as the callback of the chat's change
                // rather than called here, and logout runs as the callback of settings.signOut.
                SettingsRoute(settings, chat, { NavigationRunnable(navController, 1).p() }, { viewModel.logout() },
                    { code -> chat.changeLanguage(code, false) { settings.changeLanguage(code) } },
                    onSignOut = { settings.signOut { viewModel.logout() } })
            }
        }
        graph.composable("voicepicker") {
            VoicePickerRoute(koinViewModel<VoiceViewModel>(qualifier = null), viewModel.localeManager)
        }
        graph.composable("assessments") {
            // The screen's sheet state is written into the holder shared with MainNavigation, so
            // whatever reads that holder follows it.
            AssessmentsScreen(koinViewModel<ContactPickerViewModel>(qualifier = null)) { open -> insightsBottomSheetVisible.value = open }
        }
        graph.composable("insights") { InsightsContent(koinViewModel<ProfileViewModel>(qualifier = null), viewModel.localeManager) }
        graph.composable("contacts") { ContactsScreen(koinViewModel<ContactsViewModel>(qualifier = null), viewModel.localeManager) }
        graph.composable("sessions") {
            SessionsManageContent(koinViewModel<TranscriptViewModel>(qualifier = null), viewModel.localeManager) { id ->
                RouteNavigator(navController, 3).invoke(id)
            }
        }
        graph.composable("journal") {
            // The context is read during composition because the export callback runs later,
            // outside composition, where LocalContext cannot be read.
            val context = androidx.compose.ui.platform.LocalContext.current
            JournalScreen(koinViewModel<PendingJournalViewModel>(qualifier = null), viewModel.localeManager,
                { sessionId -> RouteNavigator(navController, 3).invoke(sessionId) }) { file -> saveExport(context, file) }
        }
        graph.composable("walkmode/{id}") { entry ->
            val id = entry.arguments?.getString("id")
            WalkModeScreen(koinViewModel<WalkModeViewModel>(qualifier = null), if (id == "new") null else id, viewModel.localeManager) {
                NavigationRunnable(navController, 3).p()
            }
        }
        graph.composable("admin_dashboard") { AdminDashboardRoute(koinViewModel<AdminViewModel>(qualifier = null)) }
        graph.composable("admin_users") { AdminUsersRoute(koinViewModel<AdminViewModel>(qualifier = null)) }
        graph.composable("admin_invitations") { AdminInvitationsRoute(koinViewModel<AdminViewModel>(qualifier = null)) }
        return kotlin.Unit
    }
}

/** A journal export, saved under the app's documents folder by its file name. */
private fun saveExport(context: android.content.Context, file: JournalFileDownload) {
    // getExternalFilesDir returns null when shared storage is unavailable, and then the app's
    // internal files folder is used instead.
    val dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS) ?: context.filesDir
    // writeBytes replaces any file of the same name, and an I/O failure propagates out of the
    // journal screen's callback.
    java.io.File(dir, file.filename).writeBytes(file.bytes)
}
