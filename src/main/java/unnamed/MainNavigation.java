/*
 * Builds the app's root screen through a composer: it resolves an AuthViewModel, collects its
 * logged-in and admin flows as state, fixes a start route on the first run, and hosts a navigation
 * graph inside a full-size box. A bottom bar is drawn over the box bottom only on some routes, and
 * its tabs come from one of two static lists chosen by the live admin flag. The static initializer
 * builds the admin icon vectors only when their shared holder fields are still null, and then
 * stores them back. Remembered values are read in slot order, so the order of the rememberedValue
 * calls must stay fixed.
 */
package unnamed;

import ai.synelor.app.data.locale.LocalLocaleKt;
import ai.synelor.app.data.locale.LocaleManager;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Root navigation: picks the start route from the login and admin state and
 * shows the bottom navigation bar with tabs that differ by role (chat user vs admin).
 */
public abstract class MainNavigation {
    /** Chat / regular user bottom-nav items. */
    public static final List chatNavItems = CoreHelpers.listOf(new NavItem[]{
        new NavItem("chat", ChatIcons.chatIcon(), "nav.chat"),
        new NavItem("insights", UnitHelpers.insightsIcon(), "nav.insights"),
        new NavItem("assessments", UiHelpers.assessmentsIcon(), "nav.mobile.assessments"),
        new NavItem("contacts", NodeHelpers.contactsIcon(), "nav.mobile.contacts"),
        new NavItem("settings", RuntimeHelpers.settingsIcon(), "mobile.settings.title")
    });

    /** Admin bottom-nav items. */
    public static final List adminNavItems;

    /**
     * When the bar is shown, this height is added as bottom padding to the graph so content ends
     * above the bar; otherwise the padding is 0.
     */
    public static final float bottomBarHeight = 80f;

    static {
        // Icons are built once and cached in their holders
        IconVector dashboardIcon = CoreHelpers.dashboardIcon;
        // The icon is built only while its holder is null, and the result is written back to the
        // holder so later reads reuse the same vector.
        if (dashboardIcon == null) {
            VectorIconBuilder builder = new VectorIconBuilder("Filled.Dashboard", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            SolidFill fill = new SolidFill(-72057594037927936L);
            IconPathBuilder path = new IconPathBuilder((byte) 1);
            // Each moveTo starts one block of the icon: the first two blocks lie in the x range 3
            // to 11, and the last two are rectangles in the range 13 to 21.
            path.moveTo(3.0F, 13.0F);
            path.horizontalLineToRelative(8.0F);
            path.lineTo(11.0F, 3.0F);
            PathHelpers.lineToVerticalClose(path, 3.0F, 3.0F, 10.0F);
            path.moveTo(3.0F, 21.0F);
            path.horizontalLineToRelative(8.0F);
            path.verticalLineToRelative(-6.0F);
            PathHelpers.lineToVerticalClose(path, 3.0F, 15.0F, 6.0F);
            path.moveTo(13.0F, 21.0F);
            path.horizontalLineToRelative(8.0F);
            path.lineTo(21.0F, 11.0F);
            path.horizontalLineToRelative(-8.0F);
            path.verticalLineToRelative(10.0F);
            path.close();
            path.moveTo(13.0F, 3.0F);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineToRelative(8.0F);
            path.lineTo(21.0F, 3.0F);
            path.horizontalLineToRelative(-8.0F);
            path.close();
            VectorIconBuilder.addPath(builder, path.nodes, fill);
            dashboardIcon = builder.build();
            CoreHelpers.dashboardIcon = dashboardIcon;
        }
        // "admin_dashboard" is also the admin start route and home route below, so all three uses
        // must stay in step for this tab to match them.
        NavItem dashboardItem = new NavItem("admin_dashboard", dashboardIcon, "admin.dashboard");
        IconVector usersIcon = AdminIcons.supervisorAccountIcon;
        // This uses the same build-once-and-store pattern as the dashboard icon, with the
        // AdminIcons holder.
        if (usersIcon == null) {
            VectorIconBuilder builder = new VectorIconBuilder("Filled.SupervisorAccount", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            SolidFill fill = new SolidFill(-72057594037927936L);
            IconPathBuilder path = PathHelpers.startPath(16.5F, 12.0F);
            path.curveToRelative(1.38F, 0.0F, 2.49F, -1.12F, 2.49F, -2.5F);
            path.reflectiveCurveTo(17.88F, 7.0F, 16.5F, 7.0F);
            path.curveTo(15.12F, 7.0F, 14.0F, 8.12F, 14.0F, 9.5F);
            path.reflectiveCurveToRelative(1.12F, 2.5F, 2.5F, 2.5F);
            path.close();
            path.moveTo(9.0F, 11.0F);
            path.curveToRelative(1.66F, 0.0F, 2.99F, -1.34F, 2.99F, -3.0F);
            path.reflectiveCurveTo(10.66F, 5.0F, 9.0F, 5.0F);
            path.curveTo(7.34F, 5.0F, 6.0F, 6.34F, 6.0F, 8.0F);
            path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
            path.close();
            path.moveTo(16.5F, 14.0F);
            path.curveToRelative(-1.83F, 0.0F, -5.5F, 0.92F, -5.5F, 2.75F);
            path.lineTo(11.0F, 19.0F);
            path.horizontalLineToRelative(11.0F);
            path.verticalLineToRelative(-2.25F);
            path.curveToRelative(0.0F, -1.83F, -3.67F, -2.75F, -5.5F, -2.75F);
            path.close();
            path.moveTo(9.0F, 13.0F);
            path.curveToRelative(-2.33F, 0.0F, -7.0F, 1.17F, -7.0F, 3.5F);
            path.lineTo(2.0F, 19.0F);
            path.horizontalLineToRelative(7.0F);
            path.verticalLineToRelative(-2.25F);
            path.curveToRelative(0.0F, -0.85F, 0.33F, -2.34F, 2.37F, -3.47F);
            path.curveTo(10.5F, 13.1F, 9.66F, 13.0F, 9.0F, 13.0F);
            path.close();
            VectorIconBuilder.addPath(builder, path.nodes, fill);
            usersIcon = builder.build();
            AdminIcons.supervisorAccountIcon = usersIcon;
        }
        NavItem usersItem = new NavItem("admin_users", usersIcon, "admin.users");
        IconVector emailIcon = UiHelpers.emailIcon;
        // This uses the same build-once-and-store pattern, here with the UiHelpers email holder.
        if (emailIcon == null) {
            VectorIconBuilder builder = new VectorIconBuilder("Filled.Email", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            SolidFill fill = new SolidFill(-72057594037927936L);
            IconPathBuilder path = new IconPathBuilder((byte) 1);
            path.moveTo(20.0F, 4.0F);
            path.lineTo(4.0F, 4.0F);
            path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
            path.lineTo(2.0F, 18.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(16.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.lineTo(22.0F, 6.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.close();
            path.moveTo(20.0F, 8.0F);
            path.lineToRelative(-8.0F, 5.0F);
            path.lineToRelative(-8.0F, -5.0F);
            path.lineTo(4.0F, 6.0F);
            path.lineToRelative(8.0F, 5.0F);
            path.lineToRelative(8.0F, -5.0F);
            path.verticalLineToRelative(2.0F);
            path.close();
            VectorIconBuilder.addPath(builder, path.nodes, fill);
            emailIcon = builder.build();
            UiHelpers.emailIcon = emailIcon;
        }
        // The admin list ends with the same "settings" item as the chat list, so both roles reach
        // that route from the bar.
        adminNavItems = CoreHelpers.listOf(new NavItem[]{
            dashboardItem,
            usersItem,
            new NavItem("admin_invitations", emailIcon, "admin.invitations"),
            new NavItem("settings", RuntimeHelpers.settingsIcon(), "mobile.settings.title")
        });
    }

    /**
     * Unboxes the state's value as a Boolean; a null value throws NullPointerException, and a
     * non-Boolean value throws ClassCastException.
     */
    public static final boolean readFlag(StateHolder state) {
        return (Boolean) state.getValue();
    }

    /** The navigation host under the name DefinitionFactory's variant 0 calls. */
    public static final void NavigationHost(int flags, Composer composer) {
        appNavigation(flags, composer);
    }

    public static final void appNavigation(int flags, Composer composer) {
        composer.startRestartGroup(1172237418);
        // When shouldExecute reports nothing to do, the whole body is skipped and skipToGroupEnd
        // keeps the earlier output.
        if (composer.shouldExecute(flags & 1, flags != 0)) {
            NavigatorSpec[] navigators = new NavigatorSpec[0];
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            // The saveable gets an empty key array, so only the saver and the factory decide how
            // the controller is made or restored.
            Object[] os = Arrays.copyOf(navigators, 0);
            SaveLambda saveLambda = new SaveLambda((byte) 11);
            RestoreLambda restoreLambda = new RestoreLambda(context, (byte) 1);
            // Both the restore lambda and the factory below capture the current context.
            StateSaver saver = new StateSaver(saveLambda, restoreLambda, (byte) 16);
            boolean changed = composer.changedInstance(context);
            Object navControllerFactory = composer.rememberedValue();
            // The factory is replaced whenever the context instance changes, and on the first run
            // when nothing is remembered yet.
            if (changed || navControllerFactory == ComposerConstants.EMPTY) {
                navControllerFactory = new ContextLambda(context, (byte) 2);
                composer.updateRememberedValue(navControllerFactory);
            }
            final NavigationController navController = (NavigationController) SaveableHelpers.rememberSaveable(os, saver, navControllerFactory, composer, 0);

            StoreOwner owner = (StoreOwner) composer.consume(OwnerLocals.localStoreOwner);
            // A store owner is needed to resolve AuthViewModel; without one, ErrorHelper.fail is
            // called and this method returns at once.
            if (owner == null) {
                ErrorHelper.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }

            ViewModelFactory factory = ScopeHelpers.defaultFactory(owner);
            ScopeExtras extras = ScopeResolver.current(composer);

            // The view model comes from the owner's store with the default factory and the current
            // extras, so repeated runs get the instance that store holds.
            final AuthViewModel authViewModel = (AuthViewModel) ResolveHelpers.resolveViewModel(ClassRefs.kotlinClass(AuthViewModel.class), owner.getStore(), factory, extras);

            // Both flows are read as state, so a change in login or admin status reaches this
            // function through these holders.
            StateHolder isLoggedIn = FlowHelpers.collectAsState(authViewModel.loggedInState, composer, 3);
            StateHolder isAdmin = FlowHelpers.collectAsState(authViewModel.adminState, composer, 3);

            LocaleManager localeManager = (LocaleManager) composer.consume(LocalLocaleKt.getLocalLocale());

            Object rememberedStart = composer.rememberedValue();
            String startDestination;
            // The start route is chosen only on the first run and is kept afterwards, so later
            // login or admin changes do not move it. Example: logged in as admin gives
            // "admin_dashboard", logged in otherwise gives "chat/new", and logged out gives
            // "login".
            if (rememberedStart == ComposerConstants.EMPTY) {
                startDestination = readFlag(isLoggedIn) ? (Boolean) isAdmin.getValue() ? "admin_dashboard" : "chat/new" : "login";
                composer.updateRememberedValue(startDestination);
            } else {
                startDestination = (String) rememberedStart;
            }

            // Unlike the start route, the home route and the tab list follow the current admin
            // value on every run.
            String homeRoute = (Boolean) isAdmin.getValue() ? "admin_dashboard" : "chat/new";
            final List navItems = (Boolean) isAdmin.getValue() ? adminNavItems : chatNavItems;

            Object rememberedLoginState = composer.rememberedValue();
            StateHolder previousLoginState;
            // Keeps the login value seen on the first run in its own state, which the navigation
            // effect receives next to the live login state.
            if (rememberedLoginState == ComposerConstants.EMPTY) {
                previousLoginState = StateHelpers.mutableStateOf(readFlag(isLoggedIn));
                composer.updateRememberedValue(previousLoginState);
            } else {
                previousLoginState = (StateHolder) rememberedLoginState;
            }

            Boolean bool = readFlag(isLoggedIn);
            // The effect is keyed on the current login Boolean, and its body object is rebuilt
            // when the login state or the controller instance changes.
            boolean changed2 = composer.changed(isLoggedIn) | composer.changedInstance(navController);
            Object loginEffect = composer.rememberedValue();
            if (changed2 || loginEffect == ComposerConstants.EMPTY) {
                loginEffect = new NavigationEffect(navController, previousLoginState, isLoggedIn, null, (byte) 0);
                composer.updateRememberedValue(loginEffect);
            }
            ComposeHelpers.launchedEffect((Combiner) loginEffect, composer, bool);

            Boolean loginStateBool = (Boolean) isLoggedIn.getValue();
            // getClass() on the unboxed value forces a null check before the value becomes the
            // disposable effect's key.
            loginStateBool.getClass();
            boolean changed3 = composer.changed(isLoggedIn) | composer.changedInstance(authViewModel);

            Object loginObserver = composer.rememberedValue();
            if (changed3 || loginObserver == ComposerConstants.EMPTY) {
                // The observer holds the view model and the login state; the disposable effect
                // keyed on the login value runs it again each time that value changes.
                loginObserver = new ViewModelLambda(authViewModel, isLoggedIn, (byte) 2);
                composer.updateRememberedValue(loginObserver);
            }
            ComposeHelpers.disposableEffect(loginStateBool, (UnaryLambda) loginObserver, composer);

            // The controller's current-entry flow is collected into a state that is created once
            // with null, so currentRoute is null until the first entry arrives.
            FlowWrapper routeFlow = new FlowWrapper(navController.delegate.currentEntryFlow);
            Object backStackState = composer.rememberedValue();
            if (backStackState == ComposerConstants.EMPTY) {
                backStackState = new SnapshotState(null, Defaults.structuralPolicy);
                composer.updateRememberedValue(backStackState);
            }
            final StateHolder currentBackStackEntry = (StateHolder) backStackState;
            FlowHelpers.collectInto(routeFlow, currentBackStackEntry, composer);

            BackStackEntry backStackEntry = (BackStackEntry) currentBackStackEntry.getValue();
            String currentRoute = null;
            if (backStackEntry != null) {
                Destination destination = backStackEntry.destination;
                if (destination != null) {
                    // The route is read from the destination's route info as a String; it stays
                    // null when there is no entry or no destination.
                    currentRoute = (String) destination.routeInfo.value;
                }
            }

            // A flag created once as false and passed into the nav graph; while it is true, it
            // hides the bar on the "assessments" route.
            Object insightsSheetState = composer.rememberedValue();
            if (insightsSheetState == ComposerConstants.EMPTY) {
                insightsSheetState = StateHelpers.mutableStateOf(false);
                composer.updateRememberedValue(insightsSheetState);
            }
            final StateHolder insightsBottomSheetVisible = (StateHolder) insightsSheetState;

            // The bar shows only for a non-null route that is not "login" or "voicepicker", does
            // not start with "register" or "walkmode", and is not "assessments" while the sheet
            // flag is true. Example: a null route gives false, "register/step2" gives false, and
            // "chat/new" gives true.
            boolean showBottomBar = !Intrinsics.areEqual(currentRoute, "login") &&
                    (currentRoute == null || (!StringsKt.startsWith(currentRoute, "register", false) && !StringsKt.startsWith(currentRoute, "walkmode", false))) &&
                    !Intrinsics.areEqual(currentRoute, "voicepicker") &&
                    currentRoute != null &&
                    (!currentRoute.equals("assessments") || !readFlag(insightsBottomSheetVisible));

            SizeModifier fillModifier = SizeModifiers.fillMaxSize;
            // The box fills the whole size and uses the theme's surface color as its background.
            long tabContainer = ((AppTheme) composer.consume(ThemeLocals.theme)).colors.surface;

            ModifierChain background = ModifierHelpers.background(fillModifier, tabContainer, CoreHelpers.rectangleShape);

            LayoutPolicy measurePolicy = BoxHelpers.boxMeasurePolicy(LayoutConstants.defaultAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();

            ModifierChain materialized = ResolveHelpers.materializeModifier(composer, background);
            NodeCompanion.instance.getClass();
            composer.startReusableNode();
            // A new layout node is created while inserting; otherwise the node already in this
            // slot is reused.
            if (composer.inserting) {
                composer.createNode(NodeFactories.create);
            } else {
                composer.useNode();
            }
            // The setters run after the node is created or reused, in this order: measure policy,
            // local map, key hash, then the materialized modifier.
            NodeHelpers.applySetter(LayoutConstants.setMeasurePolicy, composer, measurePolicy);
            NodeHelpers.applySetter(LayoutConstants.setLocalMap, composer, localMap);
            NodeHelpers.applySetter(LayoutConstants.setKeyHash, composer, keyHash);
            NodeHelpers.updateKeyHash(composer);
            NodeHelpers.applySetter(LayoutConstants.setModifier, composer, materialized);

            // Only the bottom edge gets padding, so the graph keeps the full width and height
            // except for the space under the bar.
            ModifierChain modifier = ModifierHelpers.padding(fillModifier, 0f, 0f, 0f, showBottomBar ? bottomBarHeight : 0f, 7);

            // The graph lambda is rebuilt when the admin state, the controller or the view model
            // changes; it also receives the sheet flag.
            boolean changed4 = composer.changed(isAdmin) | composer.changedInstance(navController) | composer.changedInstance(authViewModel);

            Object navGraph = composer.rememberedValue();
            if (changed4 || navGraph == ComposerConstants.EMPTY) {
                navGraph = new NavGraphLambda(isAdmin, navController, authViewModel, insightsBottomSheetVisible);
                composer.updateRememberedValue(navGraph);
            }

            // The host starts at the route fixed on the first run, not at one recomputed from the
            // current login state.
            NavHostHelpers.navHost(navController, startDestination, modifier, null, null, null, null, null, null, null, (UnaryLambda) navGraph, composer, 48);

            // Each branch opens its own replace group with a different key, and the hidden branch
            // opens an empty one, so the group shape is the same either way.
            if (showBottomBar) {
                composer.startReplaceGroup(-1153411887);
                // The bar is aligned to the bottom of the box, and its content gets the tab list,
                // the controller, the home route, the back-stack state and the locale manager.
                NavigationBars.navigationBar(ScopeHelpers.align(ModifierRoot.BASE, LayoutConstants.bottomAlignment), ((AppTheme) composer.consume(ThemeLocals.theme)).colors.barContainer, ((AppTheme) composer.consume(ThemeLocals.theme)).colors.barContent, null, ComposeHelpers.composableLambda(1012236210, new BottomBarContent(navItems, navController, homeRoute, currentBackStackEntry, localeManager), composer), composer, 196608);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1150704750);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        // The restart scope keeps the flags, so the composer can rerun appNavigation with them
        // later.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MainNavigationRestart(flags);
        }
    }
}
