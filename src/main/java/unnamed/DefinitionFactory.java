/*
 * Acts as one two-argument callback whose branch is fixed by the variant byte given at
 * construction, and combine casts its arguments to the types that branch expects. Variant 0 emits
 * the navigation host, and variants 1 to 7 copy the second argument onto the Android view behind a
 * layout node. Variants 8 and 9 return a sentinel and compare two states. Variant 10 and up, along
 * with default, are dependency definitions: each looks up its collaborators by type key in the
 * DiScope passed as first and builds one object, so the scope must be able to resolve those types.
 */
package unnamed;

import ai.synelor.app.data.locale.LocaleManager;

import android.content.Context;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import kotlin.Unit;

/**
 * Two-argument function whose behaviour is selected by {@link #variant}: view property setters,
 * navigation content and dependency definitions.
 */
public final class DefinitionFactory implements Combiner {
    /**
     * Chooses the branch in combine and cannot change after construction because it is final.
     */
    public final byte variant;

    /**
     * The int argument is ignored, so this constructor always gives variant 0, the navigation-host
     * branch.
     */
    public DefinitionFactory(int unused) {
        this.variant = 0;
    }

    public DefinitionFactory(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object combine(Object first, Object second) {
        byte variant = this.variant;
        // Every side-effect branch returns Kotlin's Unit, so the caller always gets a non-null
        // result from them.
        Object unit = Unit.INSTANCE;
        // If the arguments don't match what the chosen branch casts to, a ClassCastException is
        // thrown, for example when variant 10 gets something that is not a DiScope as first.
        switch (variant) {
            case 0: {
                UiComposer composer = (UiComposer) first;
                // Only the composer is used: second is ignored and the key is always 1.
                MainNavigation.NavigationHost(ComposeKeys.keyOf(1), composer);
                return unit;
            }
            case 1: {
                ComposeConstants node = (ComposeConstants) first;
                LayoutDirectionKind direction = (LayoutDirectionKind) second;
                View view = LayoutHelpers.viewOf(node);
                // Maps the enum ordinal to Android's constants: ordinal 0 gives
                // LAYOUT_DIRECTION_LTR and ordinal 1 gives LAYOUT_DIRECTION_RTL.
                int ordinal = direction.ordinal();
                int layoutDirection;
                switch (ordinal) {
                    case 0:
                        layoutDirection = View.LAYOUT_DIRECTION_LTR;
                        view.setLayoutDirection(layoutDirection);
                        return unit;
                    case 1:
                        layoutDirection = View.LAYOUT_DIRECTION_RTL;
                        view.setLayoutDirection(layoutDirection);
                        return unit;
                    default:
                        // Any ordinal above 1 goes to Checks.unreachable, and the null below is
                        // returned only if that call comes back.
                        Checks.unreachable();
                        return null;
                }
            }
            case 2: {
                ComposeConstants node = (ComposeConstants) first;
                UnaryCallback block = (UnaryCallback) second;
                // Cases 2 to 7 share one shape: get the view behind the node, then pass it the
                // second argument through a single setter, which here is the update callback.
                LayoutHelpers.viewOf(node).setUpdateBlock(block);
                return unit;
            }
            case 3: {
                ComposeConstants node = (ComposeConstants) first;
                UnaryCallback block = (UnaryCallback) second;
                // Stores the release callback on the view. The next four cases do the same for the
                // modifier, the density value, the lifecycle owner and the saved-state owner.
                LayoutHelpers.viewOf(node).setReleaseBlock(block);
                return unit;
            }
            case 4: {
                ComposeConstants node = (ComposeConstants) first;
                UiModifier modifier = (UiModifier) second;
                LayoutHelpers.viewOf(node).setModifier(modifier);
                return unit;
            }
            case 5: {
                ComposeConstants node = (ComposeConstants) first;
                PreferenceStore density = (PreferenceStore) second;
                LayoutHelpers.viewOf(node).setDensity(density);
                return unit;
            }
            case 6: {
                ComposeConstants node = (ComposeConstants) first;
                LifecycleHolder lifecycleHolder = (LifecycleHolder) second;
                LayoutHelpers.viewOf(node).setLifecycleOwner(lifecycleHolder);
                return unit;
            }
            case 7: {
                ComposeConstants node = (ComposeConstants) first;
                SavedStateHolder savedStateHolder = (SavedStateHolder) second;
                LayoutHelpers.viewOf(node).setSavedStateRegistryOwner(savedStateHolder);
                return unit;
            }
            case 8:
                // Ignores both arguments and returns the shared Sentinel.
                return Sentinel.INSTANCE;
            case 9: {
                ExitState initial = (ExitState) first;
                ExitState target = (ExitState) second;
                // Compares by reference and is true only when both states are the same object and
                // that object is PostExit. For example, (PostExit, PostExit) gives true, while a
                // pair of equal states other than PostExit gives false.
                return initial == target && target == ExitState.PostExit;
            }
            case 10: {
                DiScope scope = (DiScope) first;
                // Each call builds a new repository from the scope's ApiService, and this code
                // does no caching. Variant 11 does the same for the profile repository.
                ApiService api = (ApiService) scope.resolve(TypeKeys.of(ApiService.class), null);
                return new JournalRepository(api);
            }
            case 11: {
                DiScope scope = (DiScope) first;
                ApiService api = (ApiService) scope.resolve(TypeKeys.of(ApiService.class), null);
                return new ProfileRepository(api);
            }
            case 12: {
                DiScope scope = (DiScope) first;
                // The resolved AuthInterceptor is added to the builder's list before this local
                // RequestInterceptor (variant 4), so it comes first in that list.
                RequestInterceptor requestInterceptor = new RequestInterceptor((byte) 4);
                ClientBuilder builder = new ClientBuilder();
                HttpInterceptor authInterceptor = (HttpInterceptor) scope.resolve(TypeKeys.of(AuthInterceptor.class), null);
                ArrayList interceptors = builder.interceptors;
                interceptors.add(authInterceptor);
                interceptors.add(requestInterceptor);
                // Connect and write limits are 30 seconds and the read limit is 120 seconds, so
                // reads get four times as long as the other phases.
                builder.connectTimeout = DurationUnits.seconds(30L);
                builder.readTimeout = DurationUnits.seconds(120L);
                builder.writeTimeout = DurationUnits.seconds(30L);
                return new HttpClient(builder);
            }
            case 13: {
                DiScope scope = (DiScope) first;
                // The Android Context comes from the scope through ScopeUtils, not from a type-key
                // lookup.
                Context context = ScopeUtils.contextOf(scope);
                JsonMapper mapper = (JsonMapper) scope.resolve(TypeKeys.of(JsonMapper.class), null);
                return new LocalStorage(context, mapper);
            }
            case 14: {
                DiScope scope = (DiScope) first;
                Context context = ScopeUtils.contextOf(scope);
                LocalStorage storage = (LocalStorage) scope.resolve(TypeKeys.of(LocalStorage.class), null);
                JournalRepository journalRepository = (JournalRepository) scope.resolve(TypeKeys.of(JournalRepository.class), null);
                NotificationProvider notificationProvider = (NotificationProvider) scope.resolve(TypeKeys.of(NotificationProvider.class), null);
                // Needs LocalStorage and JournalRepository, which variants 13 and 10 build, plus
                // NotificationProvider, all resolvable from the same scope.
                return new JournalSyncer(context, storage, journalRepository, notificationProvider);
            }
            case 15: {
                DiScope scope = (DiScope) first;
                ApiService api = (ApiService) scope.resolve(TypeKeys.of(ApiService.class), null);
                return new AdminApiClient(api);
            }
            case 16: {
                DiScope scope = (DiScope) first;
                ApiService api = (ApiService) scope.resolve(TypeKeys.of(ApiService.class), null);
                SseEventParser eventParser = (SseEventParser) scope.resolve(TypeKeys.of(SseEventParser.class), null);
                NotificationProvider notificationProvider = (NotificationProvider) scope.resolve(TypeKeys.of(NotificationProvider.class), null);
                // Needs SseEventParser and NotificationProvider from the scope. Variants 18, 25,
                // 26, 27 and 28 in turn depend on the RemoteDataSource built here.
                return new RemoteDataSource(api, eventParser, notificationProvider);
            }
            case 17:
                // Ignores both arguments, and each call returns a new RetryCounter.
                return new RetryCounter();
            case 18: {
                DiScope scope = (DiScope) first;
                RemoteDataSource remoteDataSource = (RemoteDataSource) scope.resolve(TypeKeys.of(RemoteDataSource.class), null);
                NotificationProvider notificationProvider = (NotificationProvider) scope.resolve(TypeKeys.of(NotificationProvider.class), null);
                LocaleManager localeManager = (LocaleManager) scope.resolve(TypeKeys.of(LocaleManager.class), null);
                VoicePreferences voicePreferences = (VoicePreferences) scope.resolve(TypeKeys.of(VoicePreferences.class), null);
                RetryCounter retryCounter = (RetryCounter) scope.resolve(TypeKeys.of(RetryCounter.class), null);
                Tracker tracker = (Tracker) scope.resolve(TypeKeys.of(Tracker.class), null);
                Context context = ScopeUtils.contextOf(scope);
                // Uses RemoteDataSource (variant 16) and RetryCounter (variant 17) together with
                // five more collaborators, the last being the Context.
                return new ChatViewModel(remoteDataSource, notificationProvider, localeManager, voicePreferences, retryCounter, tracker, context);
            }
            case 19: {
                DiScope scope = (DiScope) first;
                SettingsStore settingsStore = (SettingsStore) scope.resolve(TypeKeys.of(SettingsStore.class), null);
                LocaleManager localeManager = (LocaleManager) scope.resolve(TypeKeys.of(LocaleManager.class), null);
                // Combines the settings store with the locale manager. Both come from the scope,
                // and neither is created here.
                return new SettingsRepository(settingsStore, localeManager);
            }
            case 20: {
                // Builds a JsonMapper from default settings without reading the scope. Every
                // collection below starts empty, so the merged factory list and the copies passed
                // on are empty too.
                BaseOptions options = BaseOptions.DEFAULT;
                HashMap instanceCreators = new HashMap<>();
                ArrayList factories = new ArrayList<>();
                ArrayList hierarchyFactories = new ArrayList<>();
                Formatter formatter = JsonMapper.defaultFormatter;
                int defaultIndent = JsonMapper.defaultIndent;
                int defaultDepth = JsonMapper.defaultDepth;
                ArrayDeque filters = new ArrayDeque<>();
                int size = factories.size();
                // Capacity is plain factories plus hierarchy factories plus three spare slots.
                // With both lists empty here that is 0 + 0 + 3 = 3.
                int capacity = hierarchyFactories.size() + size + 3;
                ArrayList allFactories = new ArrayList<>(capacity);
                allFactories.addAll(factories);
                // Plain factories come first in reverse order, followed by the reversed hierarchy
                // factories, so within each group later entries sit ahead of earlier ones.
                Collections.reverse(allFactories);
                ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
                Collections.reverse(reversedHierarchy);
                allFactories.addAll(reversedHierarchy);
                // The map and the deque are copied into new collections, so the mapper does not
                // hold these locals.
                HashMap creatorsCopy = new HashMap<>(instanceCreators);
                ArrayList filtersCopy = new ArrayList<>(filters);
                return new JsonMapper(options, 1, creatorsCopy, formatter, allFactories, defaultIndent, defaultDepth, filtersCopy);
            }
            case 21: {
                DiScope scope = (DiScope) first;
                JournalRepository journalRepository = (JournalRepository) scope.resolve(TypeKeys.of(JournalRepository.class), null);
                LocalStorage storage = (LocalStorage) scope.resolve(TypeKeys.of(LocalStorage.class), null);
                JournalSyncer syncer = (JournalSyncer) scope.resolve(TypeKeys.of(JournalSyncer.class), null);
                NotificationProvider notificationProvider = (NotificationProvider) scope.resolve(TypeKeys.of(NotificationProvider.class), null);
                Context context = ScopeUtils.contextOf(scope);
                // Uses JournalSyncer (variant 14) along with the repository and storage that the
                // syncer itself also takes.
                return new PendingJournalViewModel(journalRepository, storage, syncer, notificationProvider, context);
            }
            case 22: {
                DiScope scope = (DiScope) first;
                ProfileRepository profileRepository = (ProfileRepository) scope.resolve(TypeKeys.of(ProfileRepository.class), null);
                return new ProfileViewModel(profileRepository);
            }
            case 23: {
                DiScope scope = (DiScope) first;
                AdminApiClient adminApiClient = (AdminApiClient) scope.resolve(TypeKeys.of(AdminApiClient.class), null);
                return new AdminViewModel(adminApiClient);
            }
            case 24: {
                DiScope scope = (DiScope) first;
                ServiceProxy service = null;
                ArrayList converterFactories = new ArrayList<>();
                ArrayList callAdapterFactories = new ArrayList<>();
                ServiceBuilder urlBuilder = new ServiceBuilder();
                // The fixed base URL ends in a slash, which leaves its last path segment empty and
                // lets the check below pass.
                urlBuilder.setUrl(null, "https://app.example/api/");
                ServiceConfig baseUrl = urlBuilder.build();
                List pathSegments = baseUrl.pathSegments;
                // After parsing, a trailing slash shows up as an empty final segment. Without one,
                // the else branch reports the URL through Checks.failWith and no proxy is built.
                if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
                    HttpClient client = (HttpClient) scope.resolve(TypeKeys.of(HttpClient.class), null);
                    JsonMapper mapper = (JsonMapper) scope.resolve(TypeKeys.of(JsonMapper.class), null);
                    // The JSON converter, built on the scope's JsonMapper, is registered ahead of
                    // the shared default converters.
                    converterFactories.add(new JsonConverterFactory(mapper));
                    AnnotationSet annotations = Converters.DEFAULT_ANNOTATIONS;
                    CallAdapterRegistry registry = Converters.ADAPTERS;
                    ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                    // Call adapters are the caller-supplied ones (none here) followed by the
                    // registry's adapters for the default annotation set.
                    List defaultAdapters = registry.forAnnotations(annotations);
                    adapterFactories.addAll(defaultAdapters);
                    List defaultConverters = registry.defaults();
                    int size = defaultConverters.size();
                    // Capacity counts the built-in ResponseConverter, the registered factories and
                    // the defaults. With one JSON factory and n defaults it is 1 + 1 + n.
                    int capacity = converterFactories.size() + 1 + size;
                    ArrayList allConverters = new ArrayList<>(capacity);
                    // Converter order is ResponseConverter (variant 0) first, then the JSON
                    // converter, then the registry defaults, and the proxy receives them in that
                    // order.
                    allConverters.add(new ResponseConverter((byte) 0));
                    allConverters.addAll(converterFactories);
                    allConverters.addAll(defaultConverters);
                    // Both lists are wrapped read-only before they reach the proxy, so any attempt
                    // to change them through those wrappers throws.
                    List readOnlyConverters = Collections.unmodifiableList(allConverters);
                    List readOnlyAdapters = Collections.unmodifiableList(adapterFactories);
                    service = new ServiceProxy(client, baseUrl, readOnlyConverters, readOnlyAdapters);
                } else {
                    Checks.failWith(baseUrl, "baseUrl must end in /: ");
                }
                // Holds the proxy when the trailing-slash check passed, and null if the else
                // branch ran and Checks.failWith returned.
                return service;
            }
            case 25: {
                DiScope scope = (DiScope) first;
                NotificationProvider notificationProvider = (NotificationProvider) scope.resolve(TypeKeys.of(NotificationProvider.class), null);
                RemoteDataSource remoteDataSource = (RemoteDataSource) scope.resolve(TypeKeys.of(RemoteDataSource.class), null);
                SettingsStore settingsStore = (SettingsStore) scope.resolve(TypeKeys.of(SettingsStore.class), null);
                LocaleManager localeManager = (LocaleManager) scope.resolve(TypeKeys.of(LocaleManager.class), null);
                return new ContactPickerViewModel(notificationProvider, remoteDataSource, settingsStore, localeManager);
            }
            case 26: {
                DiScope scope = (DiScope) first;
                SocketSession socketSession = (SocketSession) scope.resolve(TypeKeys.of(SocketSession.class), null);
                ConnectionStatus connectionStatus = (ConnectionStatus) scope.resolve(TypeKeys.of(ConnectionStatus.class), null);
                TimeProvider timeProvider = (TimeProvider) scope.resolve(TypeKeys.of(TimeProvider.class), null);
                AudioRouteManager audioRouteManager = (AudioRouteManager) scope.resolve(TypeKeys.of(AudioRouteManager.class), null);
                NotificationProvider notificationProvider = (NotificationProvider) scope.resolve(TypeKeys.of(NotificationProvider.class), null);
                AuthInterceptor authInterceptor = (AuthInterceptor) scope.resolve(TypeKeys.of(AuthInterceptor.class), null);
                RemoteDataSource remoteDataSource = (RemoteDataSource) scope.resolve(TypeKeys.of(RemoteDataSource.class), null);
                LocaleManager localeManager = (LocaleManager) scope.resolve(TypeKeys.of(LocaleManager.class), null);
                PreferenceHelper preferenceHelper = (PreferenceHelper) scope.resolve(TypeKeys.of(PreferenceHelper.class), null);
                // Takes nine collaborators, all from the scope. One of them is the AuthInterceptor
                // that variant 12 also places in the HTTP client.
                return new WalkModeViewModel(socketSession, connectionStatus, timeProvider, audioRouteManager, notificationProvider, authInterceptor, remoteDataSource, localeManager, preferenceHelper);
            }
            case 27: {
                DiScope scope = (DiScope) first;
                RemoteDataSource remoteDataSource = (RemoteDataSource) scope.resolve(TypeKeys.of(RemoteDataSource.class), null);
                LocaleManager localeManager = (LocaleManager) scope.resolve(TypeKeys.of(LocaleManager.class), null);
                // Both view models here and in variant 28 share the scope's RemoteDataSource, so
                // they see the same instance if the scope hands back one.
                return new TranscriptViewModel(remoteDataSource, localeManager);
            }
            case 28: {
                DiScope scope = (DiScope) first;
                RemoteDataSource remoteDataSource = (RemoteDataSource) scope.resolve(TypeKeys.of(RemoteDataSource.class), null);
                VoicePreferences voicePreferences = (VoicePreferences) scope.resolve(TypeKeys.of(VoicePreferences.class), null);
                return new VoiceViewModel(remoteDataSource, voicePreferences);
            }
            // Every variant above 28, and every negative byte, lands here and builds the auth view
            // model.
            default: {
                DiScope scope = (DiScope) first;
                NotificationProvider notificationProvider = (NotificationProvider) scope.resolve(TypeKeys.of(NotificationProvider.class), null);
                ApiService api = (ApiService) scope.resolve(TypeKeys.of(ApiService.class), null);
                LocaleManager localeManager = (LocaleManager) scope.resolve(TypeKeys.of(LocaleManager.class), null);
                return new AuthViewModel(notificationProvider, api, localeManager);
            }
        }
    }
}
