/*
 * Emits the content of a navigation drawer column. It builds a header row with a gradient circle,
 * an uppercased localized title and a close button, followed by a new-chat surface. A session area
 * then shows one of three states from uiState: a spinner, an empty message, or a height-capped
 * lazy list. Seven navigation rows follow: manage sessions, journal, insights, contacts,
 * self-discovery, settings and privacy policy. Every click handler is kept in the composer's
 * remembered slots and rebuilt only when an input it captures changes, so the controls receive the
 * same object across passes.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import android.content.Context
import java.util.Locale

class MainScreen(
    val scope: TaskScope,
    val drawer: DrawerController,
    val onNewChat: Action,
    val localeManager: LocaleManager,
    val onOpenSession: (Any?) -> Any?,
    val chatRepository: SessionRepository,
    val uiState: ObservableState,
    val context: Context,
    val onManageSessions: Action,
    val onNavigate: (Any?) -> Any?,
    val sessionsFlow: ObservableState,
    val journalFlow: ObservableState,
    val insightsFlow: ObservableState,
    val contactsFlow: ObservableState,
    val selfDiscoveryFlow: ObservableState,
    val settingsFlow: ObservableState,
    val privacyFlow: ObservableState
) : Callback3 {

    /**
     * Runs only when shouldRun allows; otherwise skipGroup keeps the content emitted on the
     * previous pass.
     */
    override fun apply3(columnScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as UiComposer
        val changed = changedArg as Int
        if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
            val modifier = EmptyModifier.instance
            // The header row fills the full width, is padded by 16 and 12 units, and centers its
            // children vertically.
            val rowModifier = ModifierExtensions.paddingSymmetric(SizeModifiers.fillWidth(modifier, 1.0f), 16.0f, 12.0f)
            val verticalAlignment = LayoutConstants.centerVertically
            val rowPolicy = RowLayout.rowPolicy(Arrangements.start, verticalAlignment, composer, 48)
            val keyHash = composer.keyHash.hashCode()
            val localMap = composer.localMap()
            val rowMaterialized = CommonUtils.materialize(composer, rowModifier)
            // Header row node
            composer.beginReusableNode()
            val inserting = composer.inserting
            val factory = LayoutNodeFactories.layoutNode
            // The first composition creates the row's layout node from factory, and later passes
            // reuse it. The four update calls then set policy, locals, key hash and modifier
            // before any child is emitted.
            if (inserting) {
                composer.makeNode(factory)
            } else {
                composer.reuseNode()
            }
            val setPolicy = LayoutConstants.setPolicy
            UiSupport.update(setPolicy, composer, rowPolicy)
            val setLocals = LayoutConstants.setLocals
            UiSupport.update(setLocals, composer, localMap)
            val setKeyHash = LayoutConstants.setKeyHash
            UiSupport.update(setKeyHash, composer, keyHash)
            UiSupport.finishKeyHash(composer)
            val setModifier = LayoutConstants.setModifier
            UiSupport.update(setModifier, composer, rowMaterialized)
            val iconModifier = SizeModifiers.square(modifier, 28.0f)
            val gradientColors = CollectionSupport.listOfItems(arrayOf(ColorValue(-6525996647841792L), ColorValue(-23220375613603840L)))
            // A 28-unit circle painted with a gradient of the two listed colors acts as the header
            // mark.
            BoxLayout.box(ModifierExtensions.background(iconModifier, GradientBrush(gradientColors, Float.POSITIVE_INFINITY), Shapes.circle), composer, 0)
            Spacers.spacer(composer, SizeModifiers.widthOf(12.0f))
            val title = localeManager.t("nav.personal")
            // Uppercasing uses the app's current locale rather than the device default, because
            // case rules differ by language, for example the dotted and dotless i in Turkish.
            val locale = Locale.forLanguageTag(localeManager.currentLocale)
            val upperTitle = title.uppercase(locale)
            val themeLocal = ThemeLocals.theme
            val labelStyle = (composer.read(themeLocal) as ThemeValues).typography.labelStyle
            val weight = FontWeightValue.semiBold
            val letterSpacing = UnitSupport.spUnits(2)
            // The header text uses the theme label style copied with a 10 sp size, semi-bold
            // weight and 2 sp letter spacing.
            val headerStyle = TextStyleValue.copyOf(labelStyle, 0L, UnitSupport.spUnits(10), weight, null, null, letterSpacing, 0L, null, 16777081)
            TextComposables.text(upperTitle, null, (composer.read(themeLocal) as ThemeValues).colors.secondaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, headerStyle, composer,
                    0, 0, 131066)
            // A weight of 1 takes all leftover row width, which pushes the close button to the
            // row's far end.
            Spacers.spacer(composer, WeightModifier(1.0f, true))
            // The close action is rebuilt only when scope or drawer changes. Otherwise
            // the stored instance is reused, so the button keeps receiving the same object.
            val closeChanged = composer.instanceChanged(scope) or composer.valueChanged(drawer)
            var closeAction = composer.remembered()
            val empty = ComposerConstants.empty
            // The empty sentinel means nothing was stored yet, so the first pass always builds the
            // action.
            if (closeChanged || closeAction === empty) {
                closeAction = DrawerLaunch(scope, drawer, 1)
                composer.storeRemembered(closeAction)
            }
            Buttons.textButton(closeAction as Action, null, false, null, null, RuntimeFactories.composableLambda(1376550997, LabelContent(localeManager, 22), composer), composer, 1572864,
                    62)
            // Closes the header row node opened above.
            composer.end(true)
            // The new-chat action also compares onNewChat, so a new callback produces a new
            // DrawerCallback.
            val newChatChanged = composer.instanceChanged(scope) or composer.valueChanged(drawer) or composer.valueChanged(onNewChat)
            var newChatAction = composer.remembered()
            if (newChatChanged || newChatAction === empty) {
                newChatAction = DrawerCallback(scope, drawer, onNewChat, 0)
                composer.storeRemembered(newChatAction)
            }
            // The new-chat entry is a full-width clickable surface with 16-unit rounded corners,
            // and it runs the remembered action on click.
            Surfaces.surface(newChatAction as Action, ModifierExtensions.paddingSymmetric(SizeModifiers.fillWidth(modifier, 1.0f), 16.0f, 4.0f), false, Shapes.rounded(16.0f), -57681208921817088L, 0L, 0.0f,
                    null, null, RuntimeFactories.composableLambda(788903724, LabelContent(localeManager, 23), composer), composer, 48, 996)
            Spacers.spacer(composer, SizeModifiers.heightOf(modifier, 8.0f))
            Dividers.horizontalDivider(null, 0.0f, (composer.read(themeLocal) as ThemeValues).colors.divider, composer, 0, 3)
            Spacers.spacer(composer, SizeModifiers.heightOf(modifier, 8.0f))
            // Three exclusive branches follow, each under its own group key. Distinct keys keep
            // one branch's stored slots from being matched against another's when the state
            // switches between loading, empty and filled.
            val loading = (uiState.value as SessionListState).loading
            if (loading) {
                composer.beginGroup(-1949906361)
                val boxModifier = ModifierExtensions.paddingAll(SizeModifiers.fillWidth(modifier, 1.0f), 32.0f)
                val boxPolicy = BoxLayout.boxPolicy(LayoutConstants.center, false)
                val boxKeyHash = composer.keyHash.hashCode()
                val boxLocalMap = composer.localMap()
                val boxMaterialized = CommonUtils.materialize(composer, boxModifier)
                composer.beginReusableNode()
                if (composer.inserting) {
                    composer.makeNode(factory)
                } else {
                    composer.reuseNode()
                }
                UiSupport.update(setPolicy, composer, boxPolicy)
                UiSupport.update(setLocals, composer, boxLocalMap)
                KeyHashSupport.applyKeyHash(boxKeyHash, composer, setKeyHash, composer)
                UiSupport.update(setModifier, composer, boxMaterialized)
                // A circular spinner in the theme's primary color, centered in a full-width box
                // with 32 units of padding.
                ProgressIndicators.circular(null, (composer.read(themeLocal) as ThemeValues).colors.primary, 2.0f, 0, 0.0f, composer, 384, 57)
                composer.end(true)
                // end(true) closes the box node and end(false) closes the loading group.
                composer.end(false)
            } else if ((uiState.value as SessionListState).sessions.isEmpty()) {
                composer.beginGroup(-1949331714)
                val emptyText = localeManager.t("mobile.session.noConversations")
                val bodyStyle = (composer.read(themeLocal) as ThemeValues).typography.bodyStyle
                val textColor = (composer.read(themeLocal) as ThemeValues).colors.secondaryText
                // Shown only when loading is false and the session list is empty.
                TextComposables.text(emptyText, ModifierExtensions.paddingSymmetric(modifier, 20.0f, 16.0f), textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 48, 0, 131064)
                composer.end(false)
            } else {
                composer.beginGroup(-1948764662)
                // The list can grow to at most 280 units tall, so a long session list scrolls
                // within this area instead of pushing the navigation rows down.
                val listModifier = SizeModifiers.heightRange(modifier, 0.0f, 280.0f, 1)
                val arrangement = SpacedArrangement(6.0f, Support(7))
                val contentPadding = ModifierExtensions.paddingValues(2, 12.0f)
                // The content lambda is rebuilt only when one of these seven compared inputs
                // changes; otherwise the stored instance goes to lazyList.
                val listChanged = composer.valueChanged(uiState) or composer.instanceChanged(scope) or composer.valueChanged(drawer) or
                        composer.valueChanged(onOpenSession) or composer.instanceChanged(localeManager) or
                        composer.instanceChanged(chatRepository) or composer.instanceChanged(context)
                var listContent = composer.remembered()
                if (listChanged || listContent === empty) {
                    val content = SessionListContent(uiState, onOpenSession, scope, drawer, sessionsFlow, chatRepository, localeManager, context, journalFlow, insightsFlow, contactsFlow,
                            selfDiscoveryFlow, settingsFlow, privacyFlow)
                    composer.storeRemembered(content)
                    listContent = content
                }
                // The list gets 12-unit content padding and 6-unit spacing between items.
                ListSupport.lazyList(listModifier, null, contentPadding, arrangement, null, null, false, null, null, listContent as (Any?) -> Any?, composer, 24966, 1002)
                composer.end(false)
            }
            Spacers.spacer(composer, SizeModifiers.heightOf(modifier, 8.0f))
            Dividers.horizontalDivider(null, 0.0f, (composer.read(themeLocal) as ThemeValues).colors.divider, composer, 0, 3)
            Spacers.spacer(composer, SizeModifiers.heightOf(modifier, 8.0f))
            // The list icon is built once and cached
            var listIcon = ListSupport.listIcon
            // The icon is drawn on a 24 by 24 grid as three 2-unit squares at x 3 to 5 and three
            // bars from x 7 to 21, at y 7 to 9, 11 to 13 and 15 to 17. It is stored in
            // ListSupport.listIcon, so later passes skip building the path.
            if (listIcon == null) {
                val builder = VectorIconBuilder("AutoMirrored.Filled.List", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                val fill = SolidFill(-72057594037927936L)
                val path = PathCommands(1)
                path.moveTo(3.0f, 13.0f)
                path.horizontalBy(2.0f)
                path.verticalBy(-2.0f)
                PathShortcuts.lineVerticalClose(path, 3.0f, 11.0f, 2.0f)
                path.moveTo(3.0f, 17.0f)
                path.horizontalBy(2.0f)
                path.verticalBy(-2.0f)
                PathShortcuts.lineVerticalClose(path, 3.0f, 15.0f, 2.0f)
                path.moveTo(3.0f, 9.0f)
                path.horizontalBy(2.0f)
                path.lineTo(5.0f, 7.0f)
                PathShortcuts.lineVerticalClose(path, 3.0f, 7.0f, 2.0f)
                path.moveTo(7.0f, 13.0f)
                path.horizontalBy(14.0f)
                path.verticalBy(-2.0f)
                PathShortcuts.lineVerticalClose(path, 7.0f, 11.0f, 2.0f)
                path.moveTo(7.0f, 17.0f)
                path.horizontalBy(14.0f)
                path.verticalBy(-2.0f)
                PathShortcuts.lineVerticalClose(path, 7.0f, 15.0f, 2.0f)
                path.moveTo(7.0f, 7.0f)
                path.verticalBy(2.0f)
                path.horizontalBy(14.0f)
                path.lineTo(21.0f, 7.0f)
                path.lineTo(7.0f, 7.0f)
                path.close()
                // The whole path is filled with one solid color before the vector is built and
                // cached.
                VectorIconBuilder.addPath(builder, path.nodes, fill)
                listIcon = builder.build()
                ListSupport.listIcon = listIcon
            }
            // Manage sessions follows the new-chat pattern: it compares onManageSessions and
            // passes it to DrawerCallback.
            val manageLabel = localeManager.t("chat.manageSessions")
            val manageChanged = composer.instanceChanged(scope) or composer.valueChanged(drawer) or composer.valueChanged(onManageSessions)
            var manageAction = composer.remembered()
            if (manageChanged || manageAction === empty) {
                manageAction = DrawerCallback(scope, drawer, onManageSessions, 1)
                composer.storeRemembered(manageAction)
            }
            // The rows down the list alternate between two color arguments.
            CommonUtils.drawerItem(listIcon, -6525996647841792L, manageLabel, manageAction as Action, composer, 0)
            val journalIcon = CommonUtils.journalIcon()
            val journalLabel = localeManager.t("nav.journal")
            // The five navigation actions share one pattern: each compares scope, drawer and
            // onNavigate and builds a NavigateAction. The actions differ only in the trailing
            // number: journal 1, insights 2, contacts 3, self-discovery 4 and settings 0.
            val journalChanged = composer.instanceChanged(scope) or composer.valueChanged(drawer) or composer.valueChanged(onNavigate)
            var journalAction = composer.remembered()
            if (journalChanged || journalAction === empty) {
                journalAction = NavigateAction(scope, drawer, onNavigate, 1)
                composer.storeRemembered(journalAction)
            }
            CommonUtils.drawerItem(journalIcon, -14734722827550720L, journalLabel, journalAction as Action, composer, 0)
            val insightsIcon = UnitSupport.insightsIcon()
            val insightsLabel = localeManager.t("nav.insights")
            val insightsChanged = composer.instanceChanged(scope) or composer.valueChanged(drawer) or composer.valueChanged(onNavigate)
            var insightsAction = composer.remembered()
            if (insightsChanged || insightsAction === empty) {
                insightsAction = NavigateAction(scope, drawer, onNavigate, 2)
                composer.storeRemembered(insightsAction)
            }
            CommonUtils.drawerItem(insightsIcon, -6525996647841792L, insightsLabel, insightsAction as Action, composer, 0)
            val contactsIcon = UiSupport.contactsIcon()
            val contactsLabel = localeManager.t("contacts.title")
            val contactsChanged = composer.instanceChanged(scope) or composer.valueChanged(drawer) or composer.valueChanged(onNavigate)
            var contactsAction = composer.remembered()
            if (contactsChanged || contactsAction === empty) {
                contactsAction = NavigateAction(scope, drawer, onNavigate, 3)
                composer.storeRemembered(contactsAction)
            }
            CommonUtils.drawerItem(contactsIcon, -14734722827550720L, contactsLabel, contactsAction as Action, composer, 0)
            val selfDiscoveryIcon = Spacers.selfDiscoveryIcon()
            val selfDiscoveryLabel = localeManager.t("nav.selfDiscovery")
            val selfDiscoveryChanged = composer.instanceChanged(scope) or composer.valueChanged(drawer) or composer.valueChanged(onNavigate)
            var selfDiscoveryAction = composer.remembered()
            if (selfDiscoveryChanged || selfDiscoveryAction === empty) {
                selfDiscoveryAction = NavigateAction(scope, drawer, onNavigate, 4)
                composer.storeRemembered(selfDiscoveryAction)
            }
            CommonUtils.drawerItem(selfDiscoveryIcon, -6525996647841792L, selfDiscoveryLabel, selfDiscoveryAction as Action, composer, 0)
            val settingsIcon = AsyncSupport.settingsIcon()
            val settingsLabel = localeManager.t("nav.settings")
            val settingsChanged = composer.instanceChanged(scope) or composer.valueChanged(drawer) or composer.valueChanged(onNavigate)
            var settingsAction = composer.remembered()
            if (settingsChanged || settingsAction === empty) {
                settingsAction = NavigateAction(scope, drawer, onNavigate, 0)
                composer.storeRemembered(settingsAction)
            }
            CommonUtils.drawerItem(settingsIcon, -14734722827550720L, settingsLabel, settingsAction as Action, composer, 0)
            val privacyIcon = Spacers.privacyIcon()
            val privacyLabel = localeManager.t("mobile.settings.privacyPolicy")
            // The privacy entry compares and captures context instead of onNavigate, and it builds
            // a ContextAction.
            val privacyChanged = composer.instanceChanged(scope) or composer.valueChanged(drawer) or composer.instanceChanged(context)
            var privacyAction = composer.remembered()
            if (privacyChanged || privacyAction === empty) {
                privacyAction = ContextAction(scope, drawer, context, 8)
                composer.storeRemembered(privacyAction)
            }
            CommonUtils.drawerItem(privacyIcon, -6525996647841792L, privacyLabel, privacyAction as Action, composer, 0)
            // Bottom spacing closes the drawer column.
            Spacers.spacer(composer, SizeModifiers.heightOf(modifier, 12.0f))
        } else {
            composer.skipGroup()
        }
        return Unit
    }
}
