/*
 * Draws one of two sign-in layouts into a composer: the login column, which switches between a
 * two-factor step and the email/password form, or a scrolling registration column. Each of the two
 * constructors fixes `variant` and fills the same set of shared fields, whose runtime types differ
 * by variant. `invoke` casts those fields back to the types that variant's constructor accepted.
 * It reads insets, the composer and the changed-flags from its three arguments, builds a column
 * layout node, and emits the widgets inside it. Every callback is cached with the composer's
 * remembered-value slots and rebuilt only when the values it captures are reported as changed.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import android.content.Context
import unnamed.ComposableContentLambda as LocalizedLabel

/**
 * Body of the sign-in screens. Variant 0 draws the login form (or the two-factor
 * step), variant 1 draws the registration form.
 */
class LoginScreenContent : TriFunction {
    /**
     * Set only by the constructors: 1 by the registration constructor and 0 by the login one.
     * `invoke` treats 0 as login and every other value as registration.
     */
    val variant: Byte
    /**
     * Shared by both variants. It is passed into every label wrapper and is also read directly for
     * the string keys used in plain text.
     */
    val localeManager: LocaleManager
    /**
     * Holds a `LoginModel` for variant 0, which every login, verify and backup action captures.
     * For variant 1 it holds an `Action` that both the message-state button and the bottom text
     * button run as the back action.
     */
    val modelOrBack: Any
    /**
     * Holds a `FocusController` for variant 0, captured by the done, next and submit keyboard
     * actions. For variant 1 it holds the `RegistrationModel` captured by the register action.
     */
    val focusOrRegistration: Any
    /**
     * In variant 0 it holds the two-factor code text. In variant 1 it holds the first registration
     * field. Both variants cast its value to `String`.
     */
    val firstFieldState: ObservableState
    /**
     * The email text in both variants. Its value is cast to `String`, and the login and register
     * buttons are enabled only while it is not blank.
     */
    val secondFieldState: ObservableState
    /**
     * Plain password string. It is checked for blankness when enabling the login and register
     * buttons, and captured by the submit, login and register actions. The password field itself
     * draws from `passwordFieldState`.
     */
    val passwordText: String
    /**
     * Handed unchanged to `SecureInputs.passwordField` in both variants.
     */
    val passwordFieldState: SecureTextState
    /**
     * In variant 0, true adds a divider and an outlined alternate-login button under the login
     * button. In variant 1 it picks the heading key, and it is passed to `FlagLabel` for the email
     * field's label.
     */
    val alternateOrInvite: Boolean
    /**
     * Variant 0: the Context for the alternate and context actions. Variant 1: the registration
     * mode passed to the register action.
     */
    val contextOrMode: Any
    /**
     * In variant 0 this is the `ValueAction` that `ModeCallback` receives along with the
     * registration mode. In variant 1 it is the Boolean state that controls password visibility.
     */
    val callbackOrVisibility: Any
    /**
     * In variant 0 this holds the `LoginUiState` whose `twoFactorRequired`, `isLoading` and
     * `registrationMode` drive the layout. In variant 1 it holds the Boolean consent checkbox
     * value.
     */
    val loginStateOrConsent: ObservableState
    /**
     * In variant 0 this is the Boolean password-visibility state. In variant 1 it holds the
     * `RegisterUiState` whose `message` and `isLoading` drive the layout.
     */
    val visibilityOrRegisterState: ObservableState

    /**
     * Registration constructor. Its parameter order differs from the login constructor, so a new
     * field must be wired into both by name, not by position.
     */
    constructor(
        modelOrBack: Action,
        localeManager: LocaleManager,
        alternateOrInvite: Boolean,
        firstFieldState: ObservableState,
        secondFieldState: ObservableState,
        passwordFieldState: SecureTextState,
        focusOrRegistration: RegistrationModel,
        passwordText: String,
        loginStateOrConsent: ObservableState,
        contextOrMode: String,
        visibilityOrRegisterState: ObservableState,
        callbackOrVisibility: ObservableState
    ) {
        variant = 1
        this.modelOrBack = modelOrBack
        this.localeManager = localeManager
        this.alternateOrInvite = alternateOrInvite
        this.firstFieldState = firstFieldState
        this.secondFieldState = secondFieldState
        this.passwordFieldState = passwordFieldState
        this.focusOrRegistration = focusOrRegistration
        this.passwordText = passwordText
        this.loginStateOrConsent = loginStateOrConsent
        this.contextOrMode = contextOrMode
        this.visibilityOrRegisterState = visibilityOrRegisterState
        this.callbackOrVisibility = callbackOrVisibility
    }

    /**
     * Expects `first` as `ContentInsets`, `second` as `UiComposer` and `third` as `Int`
     * changed-flags; any other type fails the casts below with a `ClassCastException`. It always
     * returns `Unit` after emitting or skipping the content.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Copies the fields into locals before branching. Each branch then casts the shared `Any`
        // fields to the types its constructor stored.
        val variant = this.variant
        val modifier = ModifierRoot
        val callbackOrVisibility = this.callbackOrVisibility
        val visibilityOrRegisterState = this.visibilityOrRegisterState
        val contextOrMode = this.contextOrMode
        val focusOrRegistration = this.focusOrRegistration
        val alternateOrInvite = this.alternateOrInvite
        val localeManager = this.localeManager
        val modelOrBack = this.modelOrBack
        when (variant.toInt()) {
            0 -> {
                // These casts hold only for objects built by the login constructor. That
                // constructor stored exactly these types in these fields.
                val loginModel = modelOrBack as LoginModel
                val focus = focusOrRegistration as FocusController
                val context = contextOrMode as Context
                val onRegister = callbackOrVisibility as ValueAction
                val insets = first as ContentInsets
                val composer = second as UiComposer
                var changedFlags = third as Int
                // When bits 2 and 4 (mask 6) are both clear, the composer is asked whether
                // `insets` changed, and the answer is recorded. For example, flags 0 with
                // unchanged insets become 2, and with changed insets become 4.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(insets)) 4 else 2)
                }
                // The content runs only when `shouldExecute` agrees; otherwise the whole group is
                // skipped. It receives the low flag bit and whether the masked flags differ from
                // 18. For example, flags 2 give 2 after masking, which is not 18, so `true` is
                // passed.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    // The column fills the available size, is padded by the incoming insets, and
                    // then gets a further padding of 32 and 0 through `paddingWithDefaults`.
                    val columnModifier = PaddingModifiers.paddingWithDefaults(
                        PaddingModifiers.padding(SizeModifiers.fillMaxSizeElement, insets), 32.0f, 0.0f, 2
                    )
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, UiConstants.centerHorizontally, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    // A layout node is created on the first pass, when the composer is inserting,
                    // and reused on later passes. The updates then push the measure policy, the
                    // locals, the key hash and the materialized modifier into it. The node stays
                    // open until the `end(true)` that follows both branches.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.update(UiConstants.setMeasurePolicy, composer, columnPolicy)
                    NodeUpdates.update(UiConstants.setLocalMap, composer, locals)
                    NodeUpdates.update(UiConstants.setKeyHash, composer, keyHash)
                    NodeUpdates.finishKeyUpdate(composer)
                    NodeUpdates.update(UiConstants.setModifier, composer, materialized)
                    val loginState = this.loginStateOrConsent
                    // Read on every pass, so a change in `twoFactorRequired` swaps the whole
                    // column body. The two branches open replace groups with different keys, so
                    // the old content is replaced rather than patched.
                    val twoFactorRequired = (loginState.value as LoginUiState).twoFactorRequired
                    // `rememberedValue` hands back this sentinel when the slot has nothing stored
                    // yet. Each cache block below compares against it by identity to decide
                    // whether to build and store its object.
                    val empty = ComposerDefaults.empty
                    if (twoFactorRequired) {
                        composer.startReplaceGroup(1549740115)
                        val icon = Widgets.securityIcon()
                        val iconModifier = SizeModifiers.size(modifier, 48.0f)
                        val themeKey = ThemeLocals.current
                        // The security icon is 48 units square and tinted with the theme's primary
                        // color.
                        IconRenderer.icon(icon, null, iconModifier, (composer.consume(themeKey) as ThemeValues).colors.primary, composer, 432, 0)
                        Widgets.spacer(composer, SizeModifiers.height(modifier, 16.0f))
                        val title = localeManager.t("login.twoFactorRequired")
                        val headlineStyle = (composer.consume(themeKey) as ThemeValues).type.headline
                        TextRenderer.text(
                            title, null, (composer.consume(themeKey) as ThemeValues).colors.primary, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, headlineStyle, composer, 0, 0, 131066
                        )
                        Widgets.spacer(composer, SizeModifiers.height(modifier, 8.0f))
                        val backupHint = localeManager.t("login.twoFactorBackupHint")
                        val bodyStyle = (composer.consume(themeKey) as ThemeValues).type.body
                        TextRenderer.text(
                            backupHint, null, (composer.consume(themeKey) as ThemeValues).colors.subtle, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, bodyStyle, composer, 0, 0, 131066
                        )
                        Widgets.spacer(composer, SizeModifiers.height(modifier, 32.0f))
                        // In this branch the first field state carries the two-factor code.
                        val codeState = this.firstFieldState
                        val code = codeState.value as String
                        val codeModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                        val codeKeyboard = KeyboardSpec(3, 7, 115)
                        // Uses `or` rather than `||`, so all three checks run on every pass
                        // whatever the earlier results. The done action is rebuilt when the focus
                        // controller, the code state or the model changes.
                        val doneChanged = composer.changedInstance(focus) or composer.changed(codeState) or composer.changedInstance(loginModel)
                        var onDone = composer.rememberedValue()
                        if (doneChanged || onDone === empty) {
                            onDone = TripleArgLambda(focus, loginModel, codeState, 27)
                            composer.updateRememberedValue(onDone)
                        }
                        // The done action goes in the first slot of the keyboard action spec, and
                        // the second slot stays null.
                        val codeActions = KeyboardActionSpec(onDone as ValueAction, null, 62)
                        // The code field is disabled while a login request is loading.
                        val codeEnabled = !(loginState.value as LoginUiState).isLoading
                        val codeChanged = composer.changed(codeState)
                        var onCodeChange = composer.rememberedValue()
                        // The change handler wraps the code state and is rebuilt only if that
                        // state object changes.
                        if (codeChanged || onCodeChange === empty) {
                            onCodeChange = StateLambda(codeState, 13)
                            composer.updateRememberedValue(onCodeChange)
                        }
                        TextInputs.outlinedField(
                            code, onCodeChange as ValueAction, codeModifier, codeEnabled, false, null, Components.wrap(932480426, LocalizedLabel(localeManager, 16), composer),
                            null, null, null, codeKeyboard, codeActions, true, 0, 0, null, null, composer, 1573248, 12779520, 8159152
                        )
                        Widgets.spacer(composer, SizeModifiers.height(modifier, 24.0f))
                        // Both the verify and the backup actions are `CodeAction` over the same
                        // model and code state, told apart only by their last argument, 0 or 1.
                        // Each has its own remembered slot.
                        val verifyChanged = composer.changedInstance(loginModel) or composer.changed(codeState)
                        var onVerify = composer.rememberedValue()
                        if (verifyChanged || onVerify === empty) {
                            onVerify = CodeAction(loginModel, codeState, 0)
                            composer.updateRememberedValue(onVerify)
                        }
                        // Enabled only when not loading and the code is not blank. For example, an
                        // empty code while idle leaves the button disabled. `LoadingLabel`
                        // receives the login state so its label can follow it.
                        Components.primaryButton(
                            onVerify as Action, SizeModifiers.fillMaxWidth(modifier, 1.0f),
                            !(loginState.value as LoginUiState).isLoading && !TextChecks.isBlank(codeState.value as String),
                            null, null, null, null, null, Components.wrap(-790662892, LoadingLabel(localeManager, loginState, 2), composer), composer,
                            805306416, 504
                        )
                        Widgets.spacer(composer, SizeModifiers.height(modifier, 16.0f))
                        val backupChanged = composer.changed(codeState) or composer.changedInstance(loginModel)
                        var onBackup = composer.rememberedValue()
                        if (backupChanged || onBackup === empty) {
                            onBackup = CodeAction(loginModel, codeState, 1)
                            composer.updateRememberedValue(onBackup)
                        }
                        // Runs the backup action built just above.
                        Components.textButton(
                            onBackup as Action, null, false, null, null, null, Components.wrap(-979775833, LocalizedText(localeManager, 4), composer),
                            composer, 805306368, 510
                        )
                        // Closes the two-factor replace group.
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1552821205)
                        // Draws the header image at 70% of the width and a height of 56.
                        ImageRenderer.image(
                            ResourceHelpers.painterResource(2131230816, composer), "Brightpath Coaching", SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 0.7f), 56.0f), null, null,
                            0.0f, composer, 440, 120
                        )
                        Widgets.spacer(composer, SizeModifiers.height(modifier, 48.0f))
                        val emailState = this.secondFieldState
                        val email = emailState.value as String
                        val emailBase = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                        var emailSemantics = composer.rememberedValue()
                        // The semantics object captures nothing from this pass, so it is built
                        // once and never rebuilt.
                        if (emailSemantics === empty) {
                            emailSemantics = InputSemantics(22)
                            composer.updateRememberedValue(emailSemantics)
                        }
                        val emailModifier = SemanticsModifiers.semantics(emailBase, false, emailSemantics as ValueAction)
                        val emailKeyboard = KeyboardSpec(6, 6, 115)
                        val focusChanged = composer.changedInstance(focus)
                        var onNext = composer.rememberedValue()
                        // The next action depends only on the focus controller and goes in the
                        // second slot of the email keyboard actions.
                        if (focusChanged || onNext === empty) {
                            onNext = FocusLambda(focus, 15)
                            composer.updateRememberedValue(onNext)
                        }
                        val emailActions = KeyboardActionSpec(null, onNext as ValueAction, 59)
                        val emailEnabled = !(loginState.value as LoginUiState).isLoading
                        val emailChanged = composer.changed(emailState)
                        var onEmailChange = composer.rememberedValue()
                        if (emailChanged || onEmailChange === empty) {
                            // The change handler wraps the email state and is rebuilt only if that
                            // state object changes.
                            onEmailChange = StateLambda(emailState, 14)
                            composer.updateRememberedValue(onEmailChange)
                        }
                        TextInputs.outlinedField(
                            email, onEmailChange as ValueAction, emailModifier, emailEnabled, false, null, Components.wrap(967643393, LocalizedLabel(localeManager, 17), composer), null,
                            null, null, emailKeyboard, emailActions, true, 0, 0, null, null, composer, 1572864, 12779520, 8159152
                        )
                        Widgets.spacer(composer, SizeModifiers.height(modifier, 16.0f))
                        // The mode is 1 when the visibility state is false and 0 when it is true.
                        // For example, the initial `false` gives 1.
                        val visualMode = if (!(visibilityOrRegisterState.value as Boolean)) 1 else 0
                        val passwordBase = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                        var passwordSemantics = composer.rememberedValue()
                        if (passwordSemantics === empty) {
                            passwordSemantics = InputSemantics(23)
                            composer.updateRememberedValue(passwordSemantics)
                        }
                        val passwordModifier = SemanticsModifiers.semantics(passwordBase, false, passwordSemantics as ValueAction)
                        val passwordKeyboard = KeyboardSpec(0, 7, 119)
                        // The submit action captures the focus controller, `passwordText`, the
                        // model and the email state. A change to any of them rebuilds it, and `or`
                        // keeps every check running.
                        val submitChangedPartly = composer.changedInstance(focus) or composer.changed(emailState)
                        val passwordText = this.passwordText
                        val submitChanged = submitChangedPartly or composer.changed(passwordText) or composer.changedInstance(loginModel)
                        var onSubmit = composer.rememberedValue()
                        if (submitChanged || onSubmit === empty) {
                            onSubmit = PasswordSubmitAction(focus, passwordText, loginModel, emailState)
                            composer.updateRememberedValue(onSubmit)
                        }
                        // The remembered submit object is passed as the password field's keyboard
                        // actions, so submitting from the keyboard uses the captured values.
                        val passwordActions = onSubmit as PasswordSubmitAction
                        val passwordEnabled = !(loginState.value as LoginUiState).isLoading
                        val passwordLabel = Components.wrap(-1158091786, LocalizedText(localeManager, 1), composer)
                        // The trailing toggle wraps the same visibility state that produced
                        // `visualMode`.
                        val visibilityToggle = Components.wrap(-1034632550, VisibilityToggle(visibilityOrRegisterState, localeManager, 9), composer)
                        SecureInputs.passwordField(
                            this.passwordFieldState, passwordModifier, passwordEnabled, null, null, passwordLabel, visibilityToggle, null, visualMode, '\u0000', passwordKeyboard, passwordActions, null, null, null, composer,
                            100859904, 1572864, 8175320
                        )
                        Widgets.spacer(composer, SizeModifiers.height(modifier, 32.0f))
                        // The login action captures the model, `passwordText` and the email state,
                        // so it is rebuilt when any of them changes.
                        val loginChanged = composer.changedInstance(loginModel) or composer.changed(emailState) or composer.changed(passwordText)
                        var onLogin = composer.rememberedValue()
                        if (loginChanged || onLogin === empty) {
                            onLogin = LoginAction(loginModel, passwordText, emailState)
                            composer.updateRememberedValue(onLogin)
                        }
                        // Enabled when not loading and both email and password are non-blank. For
                        // example, with email filled but `passwordText` empty, the button is
                        // disabled.
                        Components.primaryButton(
                            onLogin as Action, SizeModifiers.fillMaxWidth(modifier, 1.0f),
                            !(loginState.value as LoginUiState).isLoading && !TextChecks.isBlank(emailState.value as String) && !TextChecks.isBlank(passwordText), null, null,
                            null, null, null, Components.wrap(-2001744149, LoadingLabel(localeManager, loginState, 1), composer), composer, 805306416, 504
                        )
                        // The true path opens its group through `startGroupWithSpacer` with a
                        // 16-unit spacer. The false path opens an empty group with a different
                        // key, so toggling the flag swaps one group for the other.
                        if (alternateOrInvite) {
                            ComposeHelpers.startGroupWithSpacer(composer, 1556713689, modifier, 16.0f, composer)
                            Controls.divider(PaddingModifiers.paddingWithDefaults(modifier, 0.0f, 4.0f, 1), 0.0f, (composer.consume(ThemeLocals.current) as ThemeValues).colors.divider, composer, 6, 2)
                            Widgets.spacer(composer, SizeModifiers.height(modifier, 8.0f))
                            // The alternate action captures the context, the model and the locale
                            // manager, and is rebuilt if any of them changes identity.
                            val alternateChanged = composer.changedInstance(context) or composer.changedInstance(loginModel) or composer.changedInstance(localeManager)
                            var onAlternate = composer.rememberedValue()
                            if (alternateChanged || onAlternate === empty) {
                                // A `LoginAction` built from the context, the model and the locale
                                // manager. It is distinct from the email/password `LoginAction`
                                // built above.
                                onAlternate = LoginAction(context, loginModel, localeManager, 15)
                                composer.updateRememberedValue(onAlternate)
                            }
                            Components.outlinedButton(
                                onAlternate as Action, SizeModifiers.fillMaxWidth(modifier, 1.0f), !(loginState.value as LoginUiState).isLoading, null, null, null, null,
                                Components.wrap(-339411410, LocalizedText(localeManager, 2), composer), composer, 805306416, 504
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1557676611)
                            composer.end(false)
                        }
                        Widgets.spacer(composer, SizeModifiers.height(modifier, 16.0f))
                        // The prompt text under the sign-in options uses the body style in the
                        // theme's subtle color.
                        val noAccount = localeManager.t("login.noAccount")
                        val themeKey = ThemeLocals.current
                        val bodyStyle = (composer.consume(themeKey) as ThemeValues).type.body
                        TextRenderer.text(
                            noAccount, null, (composer.consume(themeKey) as ThemeValues).colors.subtle, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, bodyStyle, composer, 0, 0, 131066
                        )
                        // Drives the two optional buttons below. The checks compare it with the
                        // string literals "open" and "invite_only".
                        val registrationMode = (loginState.value as LoginUiState).registrationMode
                        // The register button appears only for "open" or "invite_only". For any
                        // other value, an empty group with its own key stands in its place.
                        if (registrationMode != "open" && registrationMode != "invite_only") {
                            composer.startReplaceGroup(1558881891)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1558677198)
                            // The register click is rebuilt when the callback or the mode changes.
                            // It hands both to `ModeCallback`, whose label is also built from the
                            // mode.
                            val registerChanged = composer.changed(onRegister) or composer.changed(registrationMode)
                            var onRegisterClick = composer.rememberedValue()
                            if (registerChanged || onRegisterClick === empty) {
                                onRegisterClick = ModeCallback(onRegister, registrationMode, 2)
                                composer.updateRememberedValue(onRegisterClick)
                            }
                            Components.textButton(
                                onRegisterClick as Action, null, false, null, null, null,
                                Components.wrap(1146786092, ModeLabel(localeManager, registrationMode, 8), composer), composer, 805306368, 510
                            )
                            composer.end(false)
                        }
                        // The context-action button appears whenever the mode is not "open". So
                        // "invite_only" shows both buttons, "open" shows only the register button,
                        // and any other value shows only this one.
                        if (registrationMode != "open") {
                            composer.startReplaceGroup(1558930654)
                            val contextChanged = composer.changedInstance(context)
                            var onContextAction = composer.rememberedValue()
                            if (contextChanged || onContextAction === empty) {
                                // The context action captures only the `Context` and is rebuilt
                                // when that instance changes.
                                onContextAction = ContextAction(context, 1)
                                composer.updateRememberedValue(onContextAction)
                            }
                            Components.textButton(
                                onContextAction as Action, null, false, null, null, null,
                                Components.wrap(-510322165, LocalizedText(localeManager, 3), composer), composer, 805306368, 510
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1559304483)
                            composer.end(false)
                        }
                        Widgets.spacer(composer, SizeModifiers.height(modifier, 8.0f))
                        composer.startReplaceGroup(1560599043)
                        composer.end(false)
                        Widgets.spacer(composer, SizeModifiers.height(modifier, 24.0f))
                        // The footer text uses the footnote style and the subtle color at 0.7
                        // alpha.
                        val footnoteStyle = (composer.consume(themeKey) as ThemeValues).type.footnote
                        TextRenderer.text(
                            "\u00a9 2026 Brightpath Coaching", null, ColorMath.withAlpha(0.7f, (composer.consume(themeKey) as ThemeValues).colors.subtle), null, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, footnoteStyle, composer, 6, 0, 131066
                        )
                        // Closes the email/password replace group.
                        composer.end(false)
                    }
                    // `true` here closes the column node opened by `startReusableNode`.
                    composer.end(true)
                } else {
                    // Taken when `shouldExecute` returned false. The previous content of this
                    // group is left as it is.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // These casts hold only for objects built by the registration constructor.
                val onBack = modelOrBack as Action
                val registration = focusOrRegistration as RegistrationModel
                val mode = contextOrMode as String
                val visibilityState = callbackOrVisibility as ObservableState
                val insets = first as ContentInsets
                val composer = second as UiComposer
                var changedFlags = third as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(insets)) 4 else 2)
                }
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    // Unlike the login column, this one scrolls vertically with a scroll position
                    // remembered by the composer. It then gets symmetric padding of 32 and 24.
                    val columnModifier = PaddingModifiers.paddingSymmetric(
                        Controls.verticalScroll(PaddingModifiers.padding(SizeModifiers.fillMaxSizeElement, insets), Controls.rememberScrollPosition(composer)), 32.0f, 24.0f
                    )
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, UiConstants.centerHorizontally, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    // Same node sequence as the login column. The factory and the four setter keys
                    // are kept in locals because the consent row below reuses them.
                    composer.startReusableNode()
                    val inserting = composer.inserting
                    val nodeFactory = NodeFactories.layoutNode
                    if (inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiConstants.setMeasurePolicy
                    NodeUpdates.update(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap = UiConstants.setLocalMap
                    NodeUpdates.update(setLocalMap, composer, locals)
                    val setKeyHash = UiConstants.setKeyHash
                    NodeUpdates.update(setKeyHash, composer, keyHash)
                    NodeUpdates.finishKeyUpdate(composer)
                    val setModifier = UiConstants.setModifier
                    NodeUpdates.update(setModifier, composer, materialized)
                    composer.startReplaceGroup(-2058097049)
                    ImageRenderer.image(
                        ResourceHelpers.painterResource(2131230816, composer), "Brightpath Coaching", SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 0.7f), 56.0f), null, null,
                        0.0f, composer, 440, 120
                    )
                    Widgets.spacer(composer, SizeModifiers.height(modifier, 32.0f))
                    // A non-null message replaces the form with the message text and a back
                    // button. `null` shows the form.
                    val message = (visibilityOrRegisterState.value as RegisterUiState).message
                    if (message != null) {
                        composer.startReplaceGroup(-2057840184)
                        val themeKey = ThemeLocals.current
                        val titleStyle = (composer.consume(themeKey) as ThemeValues).type.title
                        // The message uses the title style in the theme's highlight color.
                        TextRenderer.text(
                            message, null, (composer.consume(themeKey) as ThemeValues).colors.highlight, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, titleStyle, composer, 0, 0, 131066
                        )
                        Widgets.spacer(composer, SizeModifiers.height(modifier, 24.0f))
                        // This button runs the back action passed to the registration constructor.
                        Components.primaryButton(
                            onBack, SizeModifiers.fillMaxWidth(modifier, 1.0f), false, null, null, null, null, null,
                            Components.wrap(-322908084, LocalizedText(localeManager, 8), composer), composer, 805306416, 508
                        )
                        composer.end(false)
                        composer.end(false)
                    } else {
                        // An empty group keeps both outcomes of the message check starting with a
                        // group of their own key.
                        composer.startReplaceGroup(-2057406773)
                        composer.end(false)
                        // Uses the key "login.acceptInvitation" when `alternateOrInvite` is true,
                        // and "login.createAccount" otherwise.
                        val heading = localeManager.t(if (alternateOrInvite) "login.acceptInvitation" else "login.createAccount")
                        val themeKey = ThemeLocals.current
                        val headlineStyle = (composer.consume(themeKey) as ThemeValues).type.headline
                        TextRenderer.text(
                            heading, null, (composer.consume(themeKey) as ThemeValues).colors.primary, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, headlineStyle, composer, 0, 0, 131066
                        )
                        Widgets.spacer(composer, SizeModifiers.height(modifier, 24.0f))
                        val nameState = this.firstFieldState
                        val firstValue = nameState.value as String
                        val firstBase = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                        var firstSemantics = composer.rememberedValue()
                        val empty = ComposerDefaults.empty
                        if (firstSemantics === empty) {
                            // Like the login semantics, each registration field's semantics object
                            // is built once and never rebuilt.
                            firstSemantics = FieldSemantics(5)
                            composer.updateRememberedValue(firstSemantics)
                        }
                        val firstModifier = SemanticsModifiers.semantics(firstBase, false, firstSemantics as ValueAction)
                        val firstKeyboard = KeyboardSpec(0, 6, 119)
                        // All registration inputs are disabled while the registration state
                        // reports loading.
                        val firstEnabled = !(visibilityOrRegisterState.value as RegisterUiState).isLoading
                        val firstChanged = composer.changed(nameState)
                        var onFirstChange = composer.rememberedValue()
                        if (firstChanged || onFirstChange === empty) {
                            // The change handler wraps the first field's state and is rebuilt only
                            // if that state object changes.
                            onFirstChange = StateLambda(nameState, 17)
                            composer.updateRememberedValue(onFirstChange)
                        }
                        TextInputs.outlinedField(
                            firstValue, onFirstChange as ValueAction, firstModifier, firstEnabled, false, null, Components.wrap(1659416989, LocalizedLabel(localeManager, 23), composer),
                            null, null, null, firstKeyboard, null, true, 0, 0, null, null, composer, 1572864, 12779520, 8224688
                        )
                        Widgets.spacer(composer, SizeModifiers.height(modifier, 12.0f))
                        val emailState = this.secondFieldState
                        val secondValue = emailState.value as String
                        val secondBase = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                        var secondSemantics = composer.rememberedValue()
                        if (secondSemantics === empty) {
                            secondSemantics = FieldSemantics(6)
                            composer.updateRememberedValue(secondSemantics)
                        }
                        val secondModifier = SemanticsModifiers.semantics(secondBase, false, secondSemantics as ValueAction)
                        val secondKeyboard = KeyboardSpec(6, 6, 115)
                        val secondEnabled = !(visibilityOrRegisterState.value as RegisterUiState).isLoading
                        val secondChanged = composer.changed(emailState)
                        var onSecondChange = composer.rememberedValue()
                        if (secondChanged || onSecondChange === empty) {
                            onSecondChange = StateLambda(emailState, 18)
                            composer.updateRememberedValue(onSecondChange)
                        }
                        // The email label is built from `alternateOrInvite` through `FlagLabel`,
                        // so it can differ between the invitation and plain sign-up paths.
                        TextInputs.outlinedField(
                            secondValue, onSecondChange as ValueAction, secondModifier, secondEnabled, false, null, Components.wrap(2115630854, FlagLabel(localeManager, alternateOrInvite, 2), composer),
                            null, null, null, secondKeyboard, null, true, 0, 0, null, null, composer, 1572864, 12779520, 8224688
                        )
                        Widgets.spacer(composer, SizeModifiers.height(modifier, 12.0f))
                        // Same mapping as the login password: 1 when the visibility state is
                        // false, 0 when it is true.
                        val visualMode = if (!(visibilityState.value as Boolean)) 1 else 0
                        val passwordBase = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                        var passwordSemantics = composer.rememberedValue()
                        if (passwordSemantics === empty) {
                            passwordSemantics = FieldSemantics(7)
                            composer.updateRememberedValue(passwordSemantics)
                        }
                        val passwordModifier = SemanticsModifiers.semantics(passwordBase, false, passwordSemantics as ValueAction)
                        val passwordKeyboard = KeyboardSpec(0, 7, 119)
                        val passwordEnabled = !(visibilityOrRegisterState.value as RegisterUiState).isLoading
                        val passwordLabel = Components.wrap(602457554, LocalizedText(localeManager, 7), composer)
                        val visibilityToggle = Components.wrap(-1059981962, VisibilityToggle(visibilityState, localeManager, 11), composer)
                        // Only the registration password field gets a hint.
                        val passwordHint = Components.wrap(1586635206, LocalizedLabel(localeManager, 24), composer)
                        // The keyboard actions slot is null here, so unlike the login form, the
                        // password field carries no submit action.
                        SecureInputs.passwordField(
                            this.passwordFieldState, passwordModifier, passwordEnabled, null, null, passwordLabel, visibilityToggle, passwordHint, visualMode, '\u0000', passwordKeyboard, null, null, null, null, composer,
                            100859904, 1572912, 8304344
                        )
                        Widgets.spacer(composer, SizeModifiers.height(modifier, 8.0f))
                        // A full-width row with vertically centered children and start arrangement
                        // holds the consent checkbox and its text.
                        val rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                        val rowAlignment = UiConstants.centerVertically
                        val rowPolicy = RowLayout.measurePolicy(Arrangements.start, rowAlignment, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash.hashCode()
                        val rowLocals = composer.currentLocals()
                        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                        // The row node reuses the layout factory and setter keys from the column.
                        // The key hash is pushed through `ComposeHelpers.updateKeyHash`.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdates.update(setMeasurePolicy, composer, rowPolicy)
                        NodeUpdates.update(setLocalMap, composer, rowLocals)
                        ComposeHelpers.updateKeyHash(rowKeyHash, composer, setKeyHash, composer)
                        NodeUpdates.update(setModifier, composer, rowMaterialized)
                        // In this variant the shared field holds the Boolean consent value.
                        val consentState = this.loginStateOrConsent
                        val consented = consentState.value as Boolean
                        val consentChanged = composer.changed(consentState)
                        var onConsentChange = composer.rememberedValue()
                        if (consentChanged || onConsentChange === empty) {
                            onConsentChange = StateLambda(consentState, 19)
                            composer.updateRememberedValue(onConsentChange)
                        }
                        // The checkbox shows the consent value, writes through a remembered
                        // handler over the consent state, and is disabled while loading.
                        Controls.checkbox(consented, onConsentChange as ValueAction, null, !(visibilityOrRegisterState.value as RegisterUiState).isLoading, null, composer, 0)
                        TextRenderer.text(
                            localeManager.t("login.ageConfirm"), null, 0L, null, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(themeKey) as ThemeValues).type.label, composer, 0, 0,
                            131070
                        )
                        // Closes the row node before the register button is laid out.
                        composer.end(true)
                        Widgets.spacer(composer, SizeModifiers.height(modifier, 16.0f))
                        val registerChangedPartly = composer.changedInstance(registration) or composer.changed(nameState) or composer.changed(emailState)
                        val passwordText = this.passwordText
                        // The register action captures the model, the three field values, the
                        // consent state and the registration mode. A change to any of them rebuilds
                        // it.
                        val registerChanged = registerChangedPartly or composer.changed(passwordText) or composer.changed(consentState) or composer.changed(mode)
                        var onRegister = composer.rememberedValue()
                        if (registerChanged || onRegister === empty) {
                            // Name, email and consent are captured as state objects, while the
                            // password and mode are captured as the current strings.
                            onRegister = RegisterAction(registration, passwordText, mode, nameState, emailState, consentState)
                            composer.updateRememberedValue(onRegister)
                        }
                        // All five conditions must hold. For example, with every field filled but
                        // consent false, the button stays disabled.
                        Components.primaryButton(
                            onRegister as Action, SizeModifiers.fillMaxWidth(modifier, 1.0f),
                            !(visibilityOrRegisterState.value as RegisterUiState).isLoading && (consentState.value as Boolean)
                                && !TextChecks.isBlank(nameState.value as String) && !TextChecks.isBlank(emailState.value as String) && !TextChecks.isBlank(passwordText),
                            null, null, null, null, null, Components.wrap(-529145337, LoadingLabel(localeManager, visibilityOrRegisterState, 3), composer), composer,
                            805306416, 504
                        )
                        Widgets.spacer(composer, SizeModifiers.height(modifier, 16.0f))
                        val hasAccount = localeManager.t("login.hasAccount")
                        val bodyStyle = (composer.consume(themeKey) as ThemeValues).type.body
                        // The prompt above the back link uses the body style in the subtle color.
                        TextRenderer.text(
                            hasAccount, null, (composer.consume(themeKey) as ThemeValues).colors.subtle, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, bodyStyle, composer, 0, 0, 131066
                        )
                        // The back action is passed straight through without a remembered wrapper,
                        // since it is already a stored field.
                        Components.textButton(
                            onBack, null, false, null, null, null, Components.wrap(-95682278, LocalizedText(localeManager, 6), composer), composer,
                            805306368, 510
                        )
                        // Closes the form's replace group.
                        composer.end(false)
                    }
                    // `true` closes the scrolling column node.
                    composer.end(true)
                } else {
                    // Taken when `shouldExecute` returned false, skipping the rest of this group.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Login constructor. It stores `variant` 0 and keeps the login-specific types in the shared
     * fields that `invoke` casts back in its 0 branch.
     */
    constructor(
        localeManager: LocaleManager,
        modelOrBack: LoginModel,
        focusOrRegistration: FocusController,
        firstFieldState: ObservableState,
        secondFieldState: ObservableState,
        passwordText: String,
        passwordFieldState: SecureTextState,
        alternateOrInvite: Boolean,
        contextOrMode: Context,
        callbackOrVisibility: ValueAction,
        loginStateOrConsent: ObservableState,
        visibilityOrRegisterState: ObservableState
    ) {
        variant = 0
        this.localeManager = localeManager
        this.modelOrBack = modelOrBack
        this.focusOrRegistration = focusOrRegistration
        this.firstFieldState = firstFieldState
        this.secondFieldState = secondFieldState
        this.passwordText = passwordText
        this.passwordFieldState = passwordFieldState
        this.alternateOrInvite = alternateOrInvite
        this.contextOrMode = contextOrMode
        this.callbackOrVisibility = callbackOrVisibility
        this.loginStateOrConsent = loginStateOrConsent
        this.visibilityOrRegisterState = visibilityOrRegisterState
    }
}
