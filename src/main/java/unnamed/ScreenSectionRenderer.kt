/*
 * Draws one of twenty numbered UI sections, or a default section, chosen by caseId, through a
 * single c entry point that receives a composer and a changed bit mask. Each branch reads
 * state.value and casts it to the type that section expects: String, Boolean, SessionState,
 * SessionListState, JournalState, ContactsState or a nullable AssessmentSummary. It takes colors
 * and typography from the AppTheme local and looks up visible text through localeManager.t. Some
 * branches nest another instance of this class with a different caseId (4 to 5, 9 to 10, 11 to
 * 12), so the inner section shares the same state and localeManager. Click and value handlers are
 * kept between draws through composer.L and g0, and each branch decides when they are rebuilt.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import unnamed.AssessmentTool as AssessmentSummary
import unnamed.PendingJournalState as JournalState
import unnamed.SessionHeader as SessionState

/**
 * caseId picks the section that c draws, and state.value is cast to a different type in each
 * section. A renderer must therefore be built with a caseId whose cast matches what state holds,
 * or the first draw throws ClassCastException. Cases 3, 6 and 17 read SessionState, 14 and 15 read
 * SessionListState, and 5 reads ContactsState. Cases 10 and 12, which cases 9 and 11 nest, read
 * Boolean.
 */
class ScreenSectionRenderer(val state: yb2, val localeManager: LocaleManager, val caseId: Byte) : k81 {

    /**
     * Takes the same three values with localeManager first. The nested renderers built in cases 4,
     * 9 and 11 use this order and pass on their own localeManager and state with a new caseId.
     */
    constructor(localeManager: LocaleManager, state: yb2, caseId: Byte) : this(state, localeManager, caseId)

    /**
     * Casts composerArg to f91 and changedArg to Int before any branch runs, so other argument
     * types throw. Every branch returns Unit. A branch draws only when composer.O(changed and 1,
     * (changed and 3) != 2) is true, and otherwise calls composer.R(). For changed = 2 the first
     * argument is 0 and the second is false; for changed = 3 they are 1 and true.
     */
    override fun c(composerArg: Any?, changedArg: Any?): Any? {
        val horizontalArrangement = to.a
        val verticalArrangement = to.c
        val nodeFactory = vs1.Y
        val modifier = o82.g
        // emptyValue is compared by identity with what composer.L() returns. That check decides
        // whether a handler is built in cases 2, 8, 9, 11, 13, 16, 18, 19 and the default branch.
        val emptyValue = tc0.a
        val unit = Unit
        val composer = composerArg as f91
        val changed = changedArg as Int
        // Every id from 0 through 19 has its own branch. Any other byte, such as 20 or a negative
        // value, falls into else and draws the two-factor disable column, reading state as a
        // String.
        when (caseId.toInt()) {
            1 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val icon = zg1.z()
                    val cd = localeManager.t("chat.send")
                    // isBlank treats whitespace-only text as blank, so a value of three spaces
                    // gets the disabled tint just like an empty string.
                    val isBlank = (state.value as String).isBlank()
                    val tint: Long
                    if (!isBlank) {
                        // Each arm of the tint choice wraps its theme read in its own X key and a
                        // p(false), so the two arms never share a key.
                        composer.X(-817494853)
                        tint = (composer.j(ThemeLocals.localTheme) as AppTheme).colors.primary
                        composer.p(false)
                    } else {
                        composer.X(-817360065)
                        // The disabled color goes through s80.b with 0.3f here, while case 15 uses
                        // colors.disabled directly.
                        tint = s80.b(0.3f, (composer.j(ThemeLocals.localTheme) as AppTheme).colors.disabled)
                        composer.p(false)
                    }
                    // The trailing 0 and 4 are the same in the send, discuss and delete icons;
                    // only the icon, description and tint change.
                    uf1.a(icon, cd, null, tint, composer, 0, 4)
                } else {
                    composer.R()
                }
                return unit
            }
            2 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The field text is read again from state.value on every draw, while the
                    // setter remembered below keeps writing into that same state.
                    val value = state.value as String
                    // The StateValueSetter is built only when L() returns the tc0.a marker, and
                    // is then handed to g0. An instance that L() returns later keeps the state it
                    // was built with.
                    var rememberedValue = composer.L()
                    if (rememberedValue === emptyValue) {
                        rememberedValue = StateValueSetter(state, 7.toByte())
                        composer.g0(rememberedValue)
                    }
                    // The label is a LocalizedTextContent built with this renderer's localeManager
                    // and id 20, wrapped by tl1.W under its own integer key.
                    zg1.e(value, rememberedValue as g81, null, false, false, null,
                        tl1.W(-302429952, LocalizedTextContent(localeManager, 20.toByte()), composer),
                        null, null, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257468)
                } else {
                    composer.R()
                }
                return unit
            }
            16 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // This follows the same build-once rule as case 2. Cases 16, 18 and 19 differ
                    // only in the StateClickAction id (3, 9, 6) and the dialog content id (11,
                    // 17, 15).
                    var rememberedValue = composer.L()
                    if (rememberedValue === emptyValue) {
                        rememberedValue = StateClickAction(state, 3.toByte())
                        composer.g0(rememberedValue)
                    }
                    // tl1.z receives the remembered action and the wrapped dialog content. The
                    // trailing integers are the same in cases 16, 18 and 19.
                    tl1.z(rememberedValue as v71, null, false, null, null, null,
                        tl1.W(-526509131, LocalizedDialogContent(localeManager, 11.toByte()), composer),
                        composer, 805306374, 510)
                } else {
                    composer.R()
                }
                return unit
            }
            17 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Row: avatar circle beside a column with the name and the twin label
                    val rowModifier = d04.C(modifier, 20.0F)
                    val rowPolicy = u23.a(horizontalArrangement, ma.r, composer, 48)
                    val keyHash = composer.U.hashCode()
                    val localMap = composer.l()
                    val materializedRow = to0.J(composer, rowModifier)
                    // The row opens with a0, and composer.T then selects k(nodeFactory) or j0.
                    // After that, vf1.B sets the measure policy, local map, key hash and
                    // materialized modifier in that order. The column below repeats these steps.
                    composer.a0()
                    if (composer.T) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    val setMeasurePolicy = ma.O
                    vf1.B(setMeasurePolicy, composer, rowPolicy)
                    val setLocalMap = ma.N
                    vf1.B(setLocalMap, composer, localMap)
                    val setKeyHash = ma.P
                    vf1.B(setKeyHash, composer, keyHash)
                    vf1.v(composer)
                    val setModifier = ma.M
                    vf1.B(setModifier, composer, materializedRow)
                    val circle = n23.a
                    val themeLocal = ThemeLocals.localTheme
                    val avatarColor = (composer.j(themeLocal) as AppTheme).colors.primaryContainer
                    val avatarModifier = yd3.j(modifier, 56.0F)
                    // The avatar content is kept in the static iz.avatarContent and built with kb0
                    // only while that field is null. After the first draw, every case-17 renderer
                    // reuses the same instance. Case 6 keeps its own copy in na4.avatarContent.
                    var avatar = iz.avatarContent
                    if (avatar == null) {
                        avatar = kb0(1899374597, false, mb0(17.toByte()))
                        iz.avatarContent = avatar
                    }
                    // The avatar uses circle shape n23.a filled with primaryContainer, with
                    // yd3.j(56F) on its modifier. bg1.g with yd3.n(16F) follows it, before the
                    // text column opens.
                    bl3.a(avatarModifier, circle, avatarColor, 0L, 0.0F, 0.0F, null, avatar, composer, 12582918, 120)
                    bg1.g(composer, yd3.n(16.0F))
                    val columnPolicy = d90.a(verticalArrangement, ma.t, composer, 0)
                    val columnKeyHash = composer.U.hashCode()
                    val columnLocalMap = composer.l()
                    val materializedColumn = to0.J(composer, modifier)
                    composer.a0()
                    if (composer.T) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    vf1.B(setMeasurePolicy, composer, columnPolicy)
                    vf1.B(setLocalMap, composer, columnLocalMap)
                    // The column's key hash is set through uk2.q with setKeyHash, not through the
                    // vf1.B call used for the row, and no vf1.v call comes before it.
                    uk2.q(columnKeyHash, composer, setKeyHash, composer)
                    vf1.B(setModifier, composer, materializedColumn)
                    val displayName = (state.value as SessionState).displayName
                    // A null displayName becomes an empty string, so the name line is still
                    // emitted, just with no text.
                    val nameString = displayName ?: ""
                    val nameStyle = (composer.j(themeLocal) as AppTheme).typography.titleMedium
                    xs3.b(nameString, null, (composer.j(themeLocal) as AppTheme).colors.textPrimary, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 131066)
                    // twinName fills the name slot, so the label follows both the session's twin
                    // name and the active locale.
                    val label = localeManager.t("insights.twinLabel",
                        mapOf("name" to (state.value as SessionState).twinName))
                    val labelStyle = (composer.j(themeLocal) as AppTheme).typography.bodySmall
                    xs3.b(label, null, (composer.j(themeLocal) as AppTheme).colors.disabled, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066)
                    // These two p(true) calls close what the two a0 calls opened: the inner column
                    // first, then the row. Adding or removing a nested node here means keeping
                    // that count matched.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return unit
            }
            18 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    var rememberedValue = composer.L()
                    if (rememberedValue === emptyValue) {
                        rememberedValue = StateClickAction(state, 9.toByte())
                        composer.g0(rememberedValue)
                    }
                    tl1.z(rememberedValue as v71, null, false, null, null, null,
                        tl1.W(-1186559617, LocalizedDialogContent(localeManager, 17.toByte()), composer),
                        composer, 805306374, 510)
                } else {
                    composer.R()
                }
                return unit
            }
            19 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    var rememberedValue = composer.L()
                    if (rememberedValue === emptyValue) {
                        rememberedValue = StateClickAction(state, 6.toByte())
                        composer.g0(rememberedValue)
                    }
                    tl1.z(rememberedValue as v71, null, false, null, null, null,
                        tl1.W(995562616, LocalizedDialogContent(localeManager, 15.toByte()), composer),
                        composer, 805306374, 510)
                } else {
                    composer.R()
                }
                return unit
            }
            7 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // While isLoading is true, zu2.a with yd3.j(18F) replaces the icon. Once it is
                    // false, the discuss icon appears in the primary color. Each arm uses its own
                    // X key.
                    if ((state.value as JournalState).isLoading) {
                        composer.X(692633694)
                        zu2.a(yd3.j(modifier, 18.0F), 0L, 2.0F, 0, 0.0F, composer, 390, 58)
                        composer.p(false)
                    } else {
                        composer.X(692786772)
                        val cd = localeManager.t("journal.discuss")
                        uf1.a(q52.w(), cd, null,
                            (composer.j(ThemeLocals.localTheme) as AppTheme).colors.primary, composer, 0, 4)
                        composer.p(false)
                    }
                } else {
                    composer.R()
                }
                return unit
            }
            14 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Selection mode replaces the fixed conversations title with a count. With
                    // three entries in selectedIds, count is the string 3 and fills the count slot
                    // of chat.sessionsSelected.
                    if ((state.value as SessionListState).isSelectionMode) {
                        composer.X(194154192)
                        val count = (state.value as SessionListState).selectedIds.size.toString()
                        val text = localeManager.t("chat.sessionsSelected", mapOf("count" to count))
                        xs3.b(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            (composer.j(ThemeLocals.localTheme) as AppTheme).typography.titleLarge, composer, 0, 0, 131070)
                        composer.p(false)
                    } else {
                        composer.X(194421536)
                        val text = localeManager.t("mobile.session.conversations")
                        xs3.b(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            (composer.j(ThemeLocals.localTheme) as AppTheme).typography.titleLarge, composer, 0, 0, 131070)
                        composer.p(false)
                    }
                } else {
                    composer.R()
                }
                return unit
            }
            15 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val icon = tl1.J()
                    val cd = localeManager.t("chat.delete")
                    // Any selected id turns the delete icon to the error color. An empty selection
                    // leaves it in colors.disabled, without the s80.b step used in case 1.
                    val hasSelection = (state.value as SessionListState).selectedIds.isNotEmpty()
                    val tint: Long
                    if (hasSelection) {
                        composer.X(2145843141)
                        tint = (composer.j(ThemeLocals.localTheme) as AppTheme).colors.error
                        composer.p(false)
                    } else {
                        composer.X(2145959546)
                        tint = (composer.j(ThemeLocals.localTheme) as AppTheme).colors.disabled
                        composer.p(false)
                    }
                    uf1.a(icon, cd, null, tint, composer, 0, 4)
                } else {
                    composer.R()
                }
                return unit
            }
            0 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // A null summary falls back to nav.assessments. Otherwise the title comes from
                    // getLocalizedString with the summary's translations under the key title, and
                    // value.title is passed as the fallback.
                    val value = state.value as AssessmentSummary?
                    val title = if (value != null) {
                        AssessmentScreens.getLocalizedString(localeManager, value.translations, "title", value.title)
                    } else {
                        localeManager.t("nav.assessments")
                    }
                    xs3.b(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(ThemeLocals.localTheme) as AppTheme).typography.titleLarge, composer, 0, 0, 131070)
                } else {
                    composer.R()
                }
                return unit
            }
            3 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val title = (state.value as SessionState).title
                    // A session without a title shows newConversation. This text call passes 1,
                    // 24576 and 114686 where the other title calls pass 0, 0 and 131070.
                    val text = title ?: localeManager.t("mobile.session.newConversation")
                    xs3.b(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                        (composer.j(ThemeLocals.localTheme) as AppTheme).typography.titleMedium, composer, 0, 24576, 114686)
                } else {
                    composer.R()
                }
                return unit
            }
            5 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Row: title followed by a badge while there are contacts
                    val rowPolicy = u23.a(horizontalArrangement, ma.r, composer, 48)
                    val keyHash = composer.U.hashCode()
                    val localMap = composer.l()
                    val materializedRow = to0.J(composer, modifier)
                    composer.a0()
                    if (composer.T) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    vf1.B(ma.O, composer, rowPolicy)
                    vf1.B(ma.N, composer, localMap)
                    vf1.B(ma.P, composer, keyHash)
                    vf1.v(composer)
                    vf1.B(ma.M, composer, materializedRow)
                    val msg = localeManager.t("contacts.title")
                    val themeLocal = ThemeLocals.localTheme
                    xs3.b(msg, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(themeLocal) as AppTheme).typography.titleLarge, composer, 0, 0, 131070)
                    // The badge is drawn only when contacts has at least one entry: bg1.g with 8F,
                    // then bl3.a with n23.a(12F) in primaryContainer, holding ContactsBadgeContent
                    // built on the same state. With an empty list, the else arm still opens and
                    // closes its own X key but draws nothing.
                    if (!(state.value as ContactsState).contacts.isEmpty()) {
                        composer.X(-2005800063)
                        bg1.g(composer, yd3.n(8.0F))
                        bl3.a(null, n23.a(12.0F), (composer.j(themeLocal) as AppTheme).colors.primaryContainer, 0L,
                            0.0F, 0.0F, null, tl1.W(268552001, ContactsBadgeContent(state, 2.toByte()), composer),
                            composer, 12582912, 121)
                        composer.p(false)
                    } else {
                        composer.X(-2005071625)
                        composer.p(false)
                    }
                    // Closes the row opened at the top of this branch.
                    composer.p(true)
                } else {
                    composer.R()
                }
                return unit
            }
            4 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Case 4 adds nothing of its own beyond pl.b. Its content is a nested renderer
                    // with caseId 5, so the title-and-badge row sits inside it, with the theme's
                    // background and onBackground colors passed through mw3.a. The state must
                    // therefore hold a ContactsState.
                    val composableLambda = tl1.W(-1392969689, ScreenSectionRenderer(localeManager, state, 5.toByte()), composer)
                    val themeLocal = ThemeLocals.localTheme
                    pl.b(composableLambda, null, null, null, 0.0F, null,
                        mw3.a((composer.j(themeLocal) as AppTheme).colors.background, 0L,
                            (composer.j(themeLocal) as AppTheme).colors.onBackground, 0L, composer, 54),
                        null, composer, 6, 446)
                } else {
                    composer.R()
                }
                return unit
            }
            6 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Row: avatar circle beside a column with the name and the twin label
                    val rowModifier = d04.C(modifier, 20.0F)
                    val rowPolicy = u23.a(horizontalArrangement, ma.r, composer, 48)
                    val keyHash = composer.U.hashCode()
                    val localMap = composer.l()
                    val materializedRow = to0.J(composer, rowModifier)
                    composer.a0()
                    if (composer.T) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    val setMeasurePolicy = ma.O
                    vf1.B(setMeasurePolicy, composer, rowPolicy)
                    val setLocalMap = ma.N
                    vf1.B(setLocalMap, composer, localMap)
                    val setKeyHash = ma.P
                    vf1.B(setKeyHash, composer, keyHash)
                    vf1.v(composer)
                    val setModifier = ma.M
                    vf1.B(setModifier, composer, materializedRow)
                    val circle = n23.a
                    val themeLocal = ThemeLocals.localTheme
                    val avatarColor = (composer.j(themeLocal) as AppTheme).colors.primaryContainer
                    val avatarModifier = yd3.j(modifier, 56.0F)
                    // This static cache is separate from case 17's iz.avatarContent and is built
                    // with kb0 and mb0 id 4 on the first draw. Otherwise this branch follows case
                    // 17 step for step.
                    var avatar = na4.avatarContent
                    if (avatar == null) {
                        avatar = kb0(1596177087, false, mb0(4.toByte()))
                        na4.avatarContent = avatar
                    }
                    bl3.a(avatarModifier, circle, avatarColor, 0L, 0.0F, 0.0F, null, avatar, composer, 12582918, 120)
                    bg1.g(composer, yd3.n(16.0F))
                    val columnPolicy = d90.a(verticalArrangement, ma.t, composer, 0)
                    val columnKeyHash = composer.U.hashCode()
                    val columnLocalMap = composer.l()
                    val materializedColumn = to0.J(composer, modifier)
                    composer.a0()
                    if (composer.T) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    vf1.B(setMeasurePolicy, composer, columnPolicy)
                    vf1.B(setLocalMap, composer, columnLocalMap)
                    uk2.q(columnKeyHash, composer, setKeyHash, composer)
                    vf1.B(setModifier, composer, materializedColumn)
                    val displayName = (state.value as SessionState).displayName ?: ""
                    val nameStyle = (composer.j(themeLocal) as AppTheme).typography.titleMedium
                    xs3.b(displayName, null, (composer.j(themeLocal) as AppTheme).colors.textPrimary, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 131066)
                    val twinName = (state.value as SessionState).twinName
                    val msg = localeManager.t("insights.twinLabel", mapOf("name" to twinName))
                    val labelStyle = (composer.j(themeLocal) as AppTheme).typography.bodySmall
                    xs3.b(msg, null, (composer.j(themeLocal) as AppTheme).colors.disabled, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066)
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return unit
            }
            8 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Remembered once, like case 16, but with StateClickAction id 25 and
                    // LocalizedButtonContent id 19 passed to tl1.z.
                    var rememberedValue = composer.L()
                    if (rememberedValue === emptyValue) {
                        rememberedValue = StateClickAction(state, 25.toByte())
                        composer.g0(rememberedValue)
                    }
                    tl1.z(rememberedValue as v71, null, false, null, null, null,
                        tl1.W(568195528, LocalizedButtonContent(localeManager, 19.toByte()), composer),
                        composer, 805306374, 510)
                } else {
                    composer.R()
                }
                return unit
            }
            9 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Unlike the build-once cases, a change reported by f(state) also rebuilds the
                    // StateClickAction. Case 11 applies the same rule.
                    val stateChanged = composer.f(state)
                    var rememberedValue = composer.L()
                    if (stateChanged || rememberedValue === emptyValue) {
                        rememberedValue = StateClickAction(state, 29.toByte())
                        composer.g0(rememberedValue)
                    }
                    // na4.d receives the action and, as content, a nested renderer with caseId 10
                    // on the same state. That renderer draws the visibility icon from the Boolean
                    // in state.value.
                    na4.d(rememberedValue as v71, null, false, null, null,
                        tl1.W(-1531407304, ScreenSectionRenderer(localeManager, state, 10.toByte()), composer),
                        composer, 1572864, 62)
                } else {
                    composer.R()
                }
                return unit
            }
            11 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val stateChanged = composer.f(state)
                    var rememberedValue = composer.L()
                    if (stateChanged || rememberedValue === emptyValue) {
                        rememberedValue = StateClickAction(state, 2.toByte())
                        composer.g0(rememberedValue)
                    }
                    // Same as case 9, with StateClickAction id 2 and a nested renderer with caseId
                    // 12.
                    na4.d(rememberedValue as v71, null, false, null, null,
                        tl1.W(-157706604, ScreenSectionRenderer(localeManager, state, 12.toByte()), composer),
                        composer, 1572864, 62)
                } else {
                    composer.R()
                }
                return unit
            }
            12 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val visible = state.value as Boolean
                    // true picks yf1.y() with login.hidePassword, and false picks vf1.m() with
                    // login.showPassword. Tint 0L and the trailing 12 are passed as they are.
                    val visibilityIcon = if (visible) yf1.y() else vf1.m()
                    val msgId = if (visible) "login.hidePassword" else "login.showPassword"
                    val description = localeManager.t(msgId)
                    uf1.a(visibilityIcon, description, null, 0L, composer, 0, 12)
                } else {
                    composer.R()
                }
                return unit
            }
            10 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val visible = state.value as Boolean
                    // Draws exactly what case 12 draws. Case 9 nests this case, and case 11 nests
                    // case 12.
                    val visibilityIcon = if (visible) yf1.y() else vf1.m()
                    val msgId = if (visible) "login.hidePassword" else "login.showPassword"
                    val description = localeManager.t(msgId)
                    uf1.a(visibilityIcon, description, null, 0L, composer, 0, 12)
                } else {
                    composer.R()
                }
                return unit
            }
            13 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val value = state.value as String
                    var rememberedValue = composer.L()
                    // Remembered once, with StateValueSetter id 21, and labeled by
                    // LocalizedFieldLabel id 26.
                    if (rememberedValue === emptyValue) {
                        rememberedValue = StateValueSetter(state, 21.toByte())
                        composer.g0(rememberedValue)
                    }
                    zg1.e(value, rememberedValue as g81, null, false, false, null,
                        tl1.W(2143111965, LocalizedFieldLabel(localeManager, 26.toByte()), composer),
                        null, null, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257468)
                } else {
                    composer.R()
                }
                return unit
            }
            else -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Column: confirmation text above the code input field
                    val columnPolicy = d90.a(verticalArrangement, ma.t, composer, 0)
                    val keyHash = composer.U.hashCode()
                    val localMap = composer.l()
                    val materializedColumn = to0.J(composer, modifier)
                    composer.a0()
                    if (composer.T) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    vf1.B(ma.O, composer, columnPolicy)
                    vf1.B(ma.N, composer, localMap)
                    vf1.B(ma.P, composer, keyHash)
                    vf1.v(composer)
                    vf1.B(ma.M, composer, materializedColumn)
                    val msg = localeManager.t("settings.twoFactor.disableConfirm")
                    // This text passes a null style, while the other text calls in this renderer
                    // read a typography entry from AppTheme.
                    xs3.b(msg, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                    bg1.g(composer, yd3.d(modifier, 12.0F))
                    val value = state.value as String
                    // fieldModifier is yd3.c applied to the bare modifier with 1.0F, and mq1(3, 0,
                    // 123) is passed in the visual transformation position of zg1.e.
                    val fieldModifier = yd3.c(modifier, 1.0F)
                    val visualTransformation = mq1(3, 0, 123)
                    var rememberedValue = composer.L()
                    if (rememberedValue === emptyValue) {
                        // StateValueSetter id 25 here is a different class from the
                        // StateClickAction id 25 used in case 8.
                        rememberedValue = StateValueSetter(state, 25.toByte())
                        composer.g0(rememberedValue)
                    }
                    zg1.e(value, rememberedValue as g81, fieldModifier, false, false, null,
                        tl1.W(443526670, LocalizedScreenContent(localeManager, 16.toByte()), composer),
                        null, null, null, visualTransformation, null, true, 0, 0, null, null, composer,
                        1573296, 12779520, 8224696)
                    // Closes the single column opened at the top of this branch.
                    composer.p(true)
                } else {
                    composer.R()
                }
                return unit
            }
        }
    }
}
