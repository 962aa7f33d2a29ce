/*
 * Starts the app's object graph and its root UI. One class registers every Koin definition for the
 * application. Another provides the locale manager and theme around the navigation host. The rest
 * hand container objects to MainActivity or render a host again. Definitions are registered first
 * and built only when a screen or the activity asks for them, so the composables and lazies here
 * expect configure to have run already.
 */
package unnamed

import ai.synelor.app.MainActivity
import ai.synelor.app.data.locale.LocalLocaleKt
import ai.synelor.app.data.locale.LocaleManager
import android.app.Application
import androidx.compose.runtime.CompositionLocalProvider
import org.koin.core.parameter.ParametersHolder

/**
 * The application's dependency module: every DefinitionFactory definition (variants 10 to 28 and the default,
 * AuthViewModel) under the type it returns, and the collaborators they resolve that DefinitionFactory does not
 * build. AlchemyApplication passes the application and kind 4, then calls [configure] on a new container.
 */
class AppModuleSetup(private val app: Application, @Suppress("UNUSED_PARAMETER") kind: Byte) {

    /**
     * Wraps a DefinitionFactory variant as a Koin definition lambda; each resolution builds a new
     * factory object and passes it the scope and parameters.
     */
    private fun def(variant: Int): (DiScope, ParametersHolder) -> Any? =
        { s, p -> DefinitionFactory(variant.toByte()).combine(s, p) }

    /**
     * Looks T up by its class with no qualifier, so each type registered here has exactly one
     * definition.
     */
    private inline fun <reified T> DiScope.get(): T = resolve(ClassRefs.of(T::class.java), null) as T

    fun configure(starter: KoinStarter) {
        // Registers the application as the Android context that the definitions below read through
        // ScopeUtils.contextOf.
        starter.androidContext(app)
        // Built by DefinitionFactory.
        starter.single(JournalRepository::class.java, def(10))
        starter.single(ProfileRepository::class.java, def(11))
        starter.single(HttpClient::class.java, def(12))
        starter.single(LocalStorage::class.java, def(13))
        starter.single(JournalSyncer::class.java, def(14))
        starter.single(AdminApiClient::class.java, def(15))
        starter.single(RemoteDataSource::class.java, def(16))
        starter.factory(RetryCounter::class.java, def(17))
        starter.viewModel(ChatViewModel::class.java, def(18))
        starter.single(SettingsRepository::class.java, def(19))
        starter.single(JsonMapper::class.java, def(20))
        starter.viewModel(PendingJournalViewModel::class.java, def(21))
        starter.viewModel(ProfileViewModel::class.java, def(22))
        starter.viewModel(AdminViewModel::class.java, def(23))
        // Variant 24 gives a service builder, and this single holds the ApiService implementation
        // that builder creates, built once.
        starter.single(ApiService::class.java) { s, p ->
            (DefinitionFactory(24.toByte()).combine(s, p) as ServiceProxy).create(ApiService::class.java)
        }
        starter.viewModel(ContactPickerViewModel::class.java, def(25))
        starter.viewModel(WalkModeViewModel::class.java, def(26))
        starter.viewModel(TranscriptViewModel::class.java, def(27))
        starter.viewModel(VoiceViewModel::class.java, def(28))
        starter.viewModel(AuthViewModel::class.java, def(29))
        // SettingsViewModel and the definitions below are built directly here from resolved
        // collaborators, not through DefinitionFactory.
        starter.viewModel(SettingsViewModel::class.java) { s, _ ->
            SettingsViewModel(s.get<ProfileRepository>(), s.get<RemoteDataSource>(), s.get<SettingsStore>(), s.get<LocaleManager>(), ScopeUtils.contextOf(s))
        }
        starter.viewModel(ContactsViewModel::class.java) { s, _ -> ContactsViewModel(ContactsRepository(s.get<ApiService>()), s.get<LocaleManager>()) }
        starter.viewModel(CommitmentsViewModel::class.java) { s, _ -> CommitmentsViewModel(CommitmentsRepository(s.get<ApiService>())) }
        starter.viewModel(RegisterViewModel::class.java) { s, _ -> RegisterViewModel(s.get<ApiService>(), s.get<LocaleManager>()) }

        // What those definitions resolve.
        starter.single(NotificationProvider::class.java) { s, _ -> NotificationProvider(ScopeUtils.contextOf(s)) }
        starter.single(SettingsStore::class.java) { s, _ -> SettingsStore(ScopeUtils.contextOf(s)) }
        // SettingsHolder resolves to the same SettingsRepository single, so both types share one
        // instance.
        starter.single(SettingsHolder::class.java) { s, _ -> s.get<SettingsRepository>() }
        starter.single(LocaleManager::class.java) { s, _ -> LocaleManager(ScopeUtils.contextOf(s), s.get<JsonMapper>()) }
        starter.single(SseEventParser::class.java) { s, _ -> SseEventParser(s.get<HttpClient>(), s.get<JsonMapper>()) }
        starter.single(VoicePreferences::class.java) { s, _ -> VoicePreferences(ScopeUtils.contextOf(s)) }
        starter.single(Tracker::class.java) { _, _ -> Tracker() }
        starter.single(ConnectionStatus::class.java) { s, _ -> ConnectionStatus(ScopeUtils.contextOf(s)) }
        starter.single(TimeProvider::class.java) { _, _ -> TimeProvider() }
        starter.single(AudioRouteManager::class.java) { s, _ -> AudioRouteManager(ScopeUtils.contextOf(s)) }
        starter.single(PreferenceHelper::class.java) { s, _ -> PreferenceHelper(ScopeUtils.contextOf(s)) }
        // Each connection attempt makes its own listener (WsConnectContinuation); the session's field is never read.
        starter.single(SocketSession::class.java) { s, _ -> SocketSession(s.get<HttpClient>(), null) }
        // A 402 (the account needs a subscription) drops the paid flag, which brings up the account wall.
        starter.single(AuthInterceptor::class.java) { s, _ ->
            val session = s.get<NotificationProvider>()
            // The flag written is on the same NotificationProvider instance that is passed in as
            // session, resolved once when the interceptor is built.
            AuthInterceptor(session, SubscriptionCallback { session.proState.value = false; kotlin.Unit })
        }
    }
}

/**
 * The root composable MainActivity sets (kind 0): the container's LocaleManager as LocalLocale and the app theme
 * around the navigation host (DefinitionFactory variant 0, MainNavigation's NavigationHost).
 */
class MainContent(private val activity: MainActivity, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?, Int) -> Unit {
    override fun invoke(composer: Any?, changed: Int) {
        // Fetched from the global container on every composition; because it is a single, it is
        // the same LocaleManager each time.
        val localeManager = GlobalKoin.get().get(LocaleManager::class.java)
        @Suppress("UNCHECKED_CAST")
        val localLocale = LocalLocaleKt.getLocalLocale() as androidx.compose.runtime.ProvidableCompositionLocal<Any?>
        CompositionLocalProvider(localLocale provides localeManager, ThemeLocals.theme provides Theme.DEFAULT) {
            // Calls variant 0 of DefinitionFactory with the current composer and zero changed
            // flags, so the navigation host is drawn inside both providers.
            DefinitionFactory(0.toByte()).combine(ComposerImpl.requireCurrent(), 0)
        }
    }
}

/**
 * MainActivity's lazies from the container: kind 2 is the journal syncer; kinds 0 and 1 the sign-in and walk-mode view
 * models, kept in the activity's store.
 */
class ActivityLazyProvider(private val activity: MainActivity, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        // Kind 2 returns the journal syncer single before any view model lookup.
        if (kind.toInt() == 2) return GlobalKoin.get().get(JournalSyncer::class.java)
        // Kind 0 picks the sign-in view model, and every other kind, not only 1, picks walk mode.
        val type: Class<out androidx.lifecycle.ViewModel> = if (kind.toInt() == 0) AuthViewModel::class.java else WalkModeViewModel::class.java
        // Resolved against the activity's viewModelStore, so repeated calls return the instance
        // already kept there.
        return ResolveHelpers.resolveViewModel(ClassRefs.kotlinClass(type), activity.viewModelStore,
            ScopeHelpers.defaultFactory(activity), ScopeResolver.current(null))
    }
}

/** ComposeHostView's restart block: renders the host's content again with the same flags. */
class ComposeHostRestart(private val flags: Int, private val host: ComposeHostView) : (Any?, Int) -> Unit {
    /**
     * Renders again with the lowest flag bit forced on.
     */
    override fun invoke(composer: Any?, changed: Int) = host.render(flags or 1, composer as Composer)
}
