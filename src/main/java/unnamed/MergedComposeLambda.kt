/*
 * Runs one of nine composable bodies from a single class. Each constructor stores a kind byte and
 * up to four captured values. b switches on kind, casts the captures back to the types that body
 * expects, and drives the composer through them. Kinds 0 to 7 emit content and return Unit; any
 * other kind returns an r82 value built from the input. Across kinds, a value read with composer.L
 * is reused unless it is the tc0.a marker or a key check reports a change; then a new one is built
 * and passed to composer.g0, so reads and writes must keep the same order on every call.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.AdminUser
import ai.synelor.app.data.model.InsightField
import ai.synelor.app.data.model.Synthesis
import android.os.Build
import android.view.View

/** Several composable lambdas merged into one class; [kind] selects the body that [b] runs. */
open class MergedComposeLambda : l81 {
    /**
     * Selects the branch of b. Values 0 through 7 each have their own body, and any other byte,
     * negative ones included, falls to the last branch. It is fixed at construction.
     */
    @JvmField
    val kind: Byte

    /**
     * The four captures hold whatever the constructor received, and their meaning differs per
     * kind. A value of another type, or a null cast to a non-null type, makes that kind's cast in
     * b throw.
     */
    @JvmField
    val firstCapture: Any?

    @JvmField
    val thirdCapture: Any?

    @JvmField
    val fourthCapture: Any?

    @JvmField
    val secondCapture: Any?

    constructor(viewModel: SettingsViewModel?, selectedState: yb2?, busyState: yb2?, manager: LocaleManager?) {
        // Stores the captures in the layout kind 6 reads: manager in secondCapture, selectedState
        // in thirdCapture and busyState in fourthCapture.
        kind = 6
        firstCapture = viewModel
        thirdCapture = selectedState
        fourthCapture = busyState
        secondCapture = manager
    }

    /**
     * Every body except kind 3 and the last first folds a check of the scope into changed. It then
     * calls composer.O with bit 0 of changed and with whether changed masked by 0x13 differs from
     * 18. When O returns false, only composer.R runs and nothing is emitted.
     */
    override fun b(input: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val kind = this.kind
        // companion is the base for the sized elements in kinds 1 and 3 and the layer in kind 7.
        // It is also what the last branch returns unless it replaces modifier.
        val companion = o82.g
        var modifier: r82 = companion
        val nodeFactory: e01 = vs1.Y
        // empty is compared by identity (===) with each composer.L result. Only that exact object
        // means nothing is stored yet, so any other value, even an equal one, is reused.
        val empty: v04 = tc0.a
        val unit: Unit = Unit
        when (kind.toInt()) {
            0 -> {
                val viewModel = firstCapture as AccountViewModel?
                val list = secondCapture as List<*>?
                val listState: di3 = thirdCapture as yb2
                val itemsState = fourthCapture as yb2?
                val scope = input as nm2
                val composer = composerArg as f91
                var changed = changedArg as Int
                // When neither bit of mask 6 is set, composer.f(scope) decides: true adds 4 and
                // false adds 2. For example, changed 0 with f true becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.f(scope)) 2 else 4
                }
                // Worked values: changed 4 masked by 0x13 is 4, not 18, so the second argument is
                // true. Changed 0x12 masks to 18, so it passes false along with a clear bit 0.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // The box holding zu2.a shows only while loading with no items. Once items
                    // exist, the list renders even during a later load.
                    if ((listState.value as ListUiState).isLoading && (listState.value as ListUiState).items.isEmpty()) {
                        composer.X(1674865497)
                        val boxModifier = d04.B(yd3.c, scope)
                        val measurePolicy = rx.c(ma.l, false)
                        val compositeKeyHash = java.lang.Long.hashCode(composer.U)
                        val localMap = composer.l()
                        val materialized = to0.J(composer, boxModifier)
                        // This sequence recurs in kinds 1, 3 and 7 and must keep its order. It is
                        // a0, then k(nodeFactory) when composer.T is true or j0 otherwise, then
                        // the vf1.B setters for policy, local map and key hash, then vf1.v, then
                        // the modifier setter. p(true) ends it.
                        composer.a0()
                        if (composer.T) {
                            composer.k(nodeFactory)
                        } else {
                            composer.j0()
                        }
                        vf1.B(ma.O, composer, measurePolicy)
                        vf1.B(ma.N, composer, localMap)
                        vf1.B(ma.P, composer, compositeKeyHash)
                        vf1.v(composer)
                        vf1.B(ma.M, composer, materialized)
                        zu2.a(null, 0L, 0.0f, 0, 0.0f, composer, 0, 63)
                        composer.p(true)
                        // p(true) ends the box sequence and p(false) matches X(1674865497). The
                        // list arm ends with one p(false) for its own X key.
                        composer.p(false)
                    } else {
                        composer.X(1675209349)
                        val listModifier = d04.E(d04.B(yd3.c, scope), 24.0f, 0.0f, 2)
                        // Using or instead of || means both h checks always run. The list content
                        // is rebuilt only when list or viewModel changes; itemsState is captured
                        // by the a2 object as it is.
                        val invalid = composer.h(list) or composer.h(viewModel)
                        var listContent = composer.L()
                        if (invalid || listContent === empty) {
                            listContent = a2(list, itemsState, viewModel, 2.toByte())
                            composer.g0(listContent)
                        }
                        rh1.b(listModifier, null, null, null, null, null, false, null, null, listContent as g81, composer, 0, 1022)
                        composer.p(false)
                    }
                } else {
                    composer.R()
                }
                return unit
            }
            1 -> {
                val viewModel = firstCapture as ProfileViewModel?
                val manager = secondCapture as LocaleManager
                // Kind 1 reads profileState from thirdCapture and actionsState from fourthCapture;
                // both must be non-null yb2 values.
                val profileState = thirdCapture as yb2
                val actionsState: di3 = fourthCapture as yb2
                val scope = input as nm2
                val composer = composerArg as f91
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.f(scope)) 2 else 4
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    val columnModifier = d04.E(ld.K(d04.B(yd3.c, scope), ld.F(composer)), 24.0f, 0.0f, 2)
                    val columnPolicy = d90.a(to.c, ma.t, composer, 0)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.U)
                    val localMap = composer.l()
                    val materialized = to0.J(composer, columnModifier)
                    composer.a0()
                    if (composer.T) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    vf1.B(ma.O, composer, columnPolicy)
                    vf1.B(ma.N, composer, localMap)
                    vf1.B(ma.P, composer, compositeKeyHash)
                    vf1.v(composer)
                    vf1.B(ma.M, composer, materialized)
                    bg1.g(composer, yd3.d(modifier, 16.0f))
                    val themeLocal: ku0 = p52.a
                    val cardShape = (composer.j(themeLocal) as m52).c.d
                    val cardColor = (composer.j(themeLocal) as m52).a.p
                    // The first card's content is wrapped by tl1.W under key -1332092416 around qp
                    // over manager and profileState. It renders whether or not synthesis is
                    // present.
                    bl3.a(yd3.c(modifier, 1.0f), cardShape, cardColor, 0L, 0.0f, 0.0f, null,
                            tl1.W(-1332092416, qp(manager, profileState, 6.toByte()), composer), composer, 12582918, 120)
                    val synthesis: Synthesis? = (profileState.value as ProfileUiState).synthesis
                    // A null synthesis renders only the placeholder card (jf0 byte 5, after a
                    // 48.0f uk2.s) and skips the maturity, insight and growth cards. Otherwise
                    // 24.0f is used and the optional cards follow.
                    if (synthesis == null) {
                        uk2.s(composer, -1464779668, companion, 48.0f, composer)
                        val emptyShape = n23.a(12.0f)
                        val emptyColor = s80.b(0.3f, (composer.j(themeLocal) as m52).a.r)
                        bl3.a(yd3.c(modifier, 1.0f), emptyShape, emptyColor, 0L, 0.0f, 0.0f, null,
                                tl1.W(1858970117, jf0(manager, 5.toByte()), composer), composer, 12582918, 120)
                        composer.p(false)
                    } else {
                        uk2.s(composer, -1463440995, companion, 24.0f, composer)
                        // lowMaturity holds when maturity is present with a score below 2. A score
                        // of 1 gives true and a score of 2 gives false. A null maturity gives
                        // false, so missing maturity data shows neither the notice nor the
                        // potential titles.
                        val lowMaturity = synthesis.maturity != null && synthesis.maturity!!.score < 2
                        if (lowMaturity) {
                            uk2.s(composer, -1463274649, companion, 12.0f, composer)
                            val noticeShape = n23.a(12.0f)
                            val noticeColor = s80.b(0.1f, -2922454661988352L)
                            val noticeBorder: qw = na4.a(1.0f, s80.b(0.2f, -2922454661988352L))
                            bl3.a(yd3.c(modifier, 1.0f), noticeShape, noticeColor, 0L, 0.0f, 0.0f, noticeBorder,
                                    tl1.W(1668962017, jf0(manager, 6.toByte()), composer), composer, 14156166, 56)
                            composer.p(false)
                        } else {
                            // Each optional card that is skipped still gets an X under its own key
                            // followed by p(false), just as the shown arm ends with p(false) after
                            // its uk2.s.
                            composer.X(-1462075321)
                            composer.p(false)
                        }
                        val superpower: InsightField? = synthesis.superpower
                        if (superpower == null) {
                            composer.X(-1461989576)
                            composer.p(false)
                        } else {
                            uk2.s(composer, -1461989575, companion, 12.0f, composer)
                            // The title key passed to manager.t depends on lowMaturity. The last
                            // argument reads InsightField's static $stable by reflection, shifts
                            // it left by 3 and ORs in 0x180: 0 gives 384 and 1 gives 392. getField
                            // throws if that field is absent.
                            InsightCards.insightCard(manager.t(
                                    if (lowMaturity) "profile.maturity.potentialStrength"
                                    else "profile.cards.superpower.title"), superpower,
                                    -67350030708637696L, composer,
                                    InsightField::class.java.getField("\$stable").getInt(null) shl 3 or 0x180)
                            composer.p(false)
                        }
                        val blindspot: InsightField? = synthesis.blindspot
                        if (blindspot == null) {
                            composer.X(-1461554181)
                            composer.p(false)
                        } else {
                            uk2.s(composer, -1461554180, companion, 12.0f, composer)
                            // This has the same layout as the superpower card, with
                            // potentialShadow as the title when lowMaturity holds and its own
                            // colour constant.
                            InsightCards.insightCard(manager.t(
                                    if (lowMaturity) "profile.maturity.potentialShadow" else "profile.cards.blindspot.title"),
                                    blindspot, -1843786510499840L, composer,
                                    InsightField::class.java.getField("\$stable").getInt(null) shl 3 or 0x180)
                            composer.p(false)
                        }
                        // The growth card shows when there is a growth focus or at least one communication tip.
                        if (synthesis.growthFocus == null && synthesis.communicationDos.isNullOrEmpty()) {
                            composer.X(-1458217433)
                            composer.p(false)
                        } else {
                            uk2.s(composer, -1460980308, companion, 12.0f, composer)
                            val growthShape = n23.a(12.0f)
                            val growthColor = s80.b(0.08f, -70167722528342016L)
                            val growthBorder: qw = na4.a(1.0f, s80.b(0.2f, -70167722528342016L))
                            // The growth content comes from v4 over manager and synthesis (byte
                            // 19), so it reads the growth fields directly from synthesis.
                            bl3.a(yd3.c(modifier, 1.0f), growthShape, growthColor, 0L, 0.0f, 0.0f, growthBorder,
                                    tl1.W(1618549322, v4(manager, synthesis, 19.toByte()), composer), composer, 14156166, 56)
                            composer.p(false)
                        }
                        // Ends the non-null synthesis arm, just as p(false) ends the placeholder
                        // arm.
                        composer.p(false)
                    }
                    bg1.g(composer, yd3.d(modifier, 32.0f))
                    val actions = actionsState.value as ProfileActionsState?
                    val firstChanged = composer.h(viewModel)
                    var firstAction = composer.L()
                    if (firstChanged || firstAction === empty) {
                        firstAction = ak1(viewModel, 1.toByte())
                        composer.g0(firstAction)
                    }
                    val firstHandler = firstAction as g81
                    val secondChanged = composer.h(viewModel)
                    var secondAction = composer.L()
                    if (secondChanged || secondAction === empty) {
                        secondAction = ak1(viewModel, 2.toByte())
                        composer.g0(secondAction)
                    }
                    val secondHandler = secondAction as g81
                    val thirdChanged = composer.h(viewModel)
                    var thirdAction = composer.L()
                    if (thirdChanged || thirdAction === empty) {
                        thirdAction = ak1(viewModel, 0.toByte())
                        composer.g0(thirdAction)
                    }
                    ProfileActions.content(actions, firstHandler, secondHandler, thirdAction as g81, composer, 8)
                    bg1.g(composer, yd3.d(modifier, 32.0f))
                    // Ends the column sequence started before the profile content.
                    composer.p(true)
                } else {
                    composer.R()
                }
                return unit
            }
            2 -> {
                // Kind 2 reads fieldState from fourthCapture and stateHolder from thirdCapture,
                // matching its own constructor. fieldModifier must be a non-null r82.
                val service = firstCapture as xv1?
                var fieldModifier = secondCapture as r82
                val fieldState = fourthCapture as pv1?
                val stateHolder = thirdCapture as yb2?
                val scope = input as k33
                val composer = composerArg as f91
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    // Here bit 8 of changed chooses the check: clear uses composer.f(scope) and
                    // set uses composer.h(scope). A true result adds 4 and false adds 2. For
                    // example, changed 8 with h true becomes 12.
                    changed = changed or if (if ((changed and 8) == 0) !composer.f(scope) else !composer.h(scope)) 2 else 4
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // session and sessionHolder are built only when nothing is stored, with no key
                    // check. A different stateHolder on a later call does not reach the mv1, which
                    // keeps the m6 wrapper over the first one.
                    var rememberedSession = composer.L()
                    if (rememberedSession === empty) {
                        rememberedSession = mv1(scope, m6(stateHolder, 27.toByte()))
                        composer.g0(rememberedSession)
                    }
                    val session = rememberedSession as mv1
                    var rememberedHolder = composer.L()
                    if (rememberedHolder === empty) {
                        rememberedHolder = vj3(ov1(session))
                        composer.g0(rememberedHolder)
                    }
                    val sessionHolder = rememberedHolder as vj3
                    // The service arm opens X(1743490539) and X(887527095). The first p(false)
                    // after the host block matches the second key, and the p(false) after the
                    // effect matches the first.
                    if (service != null) {
                        composer.X(1743490539)
                        composer.X(887527095)
                        val fingerprint = Build.FINGERPRINT
                        val viewHost: ht2
                        // When the fingerprint is exactly "robolectric", the host is a plain it2
                        // stored once. Otherwise it is derived from the View supplied through
                        // md.f.
                        if (fingerprint != null && fingerprint == "robolectric") {
                            composer.X(1345548711)
                            var rememberedHost = composer.L()
                            if (rememberedHost === empty) {
                                rememberedHost = it2()
                                composer.g0(rememberedHost)
                            }
                            viewHost = rememberedHost as it2
                            composer.p(false)
                        } else {
                            composer.X(1345729441)
                            val view = composer.j(md.f) as View
                            val viewChanged = composer.f(view)
                            var rememberedHost = composer.L()
                            // This block re-runs when the view changes under f or nothing is
                            // stored. A tag that already holds an ht2 is reused, and only a
                            // missing or non-ht2 tag creates a new qg(view) and writes it back.
                            if (viewChanged || rememberedHost === empty) {
                                // The host is cached on the view so every field on it shares one instance.
                                val tag = view.getTag(2131361871)
                                val existing: ht2? = if (tag is ht2) tag else null
                                if (existing == null) {
                                    rememberedHost = qg(view)
                                    view.setTag(2131361871, rememberedHost)
                                } else {
                                    rememberedHost = existing
                                }
                                composer.g0(rememberedHost)
                            }
                            viewHost = rememberedHost as ht2
                            composer.p(false)
                        }
                        composer.p(false)
                        // The m9 start lambda (byte 4) is rebuilt when service changes under f, or
                        // when session, sessionHolder or viewHost changes under h. The qq0 wrapper
                        // checks all four with f and is rebuilt on its own.
                        val invalid = composer.f(service) or composer.h(session) or composer.h(sessionHolder) or composer.h(viewHost)
                        var rememberedStart = composer.L()
                        if (invalid || rememberedStart === empty) {
                            val start = m9(service, session, sessionHolder, viewHost, 4.toByte())
                            composer.g0(start)
                            rememberedStart = start
                        }
                        val startSession = rememberedStart as g81
                        val invalidEffect = composer.f(service) or composer.f(session) or composer.f(sessionHolder) or composer.f(viewHost)
                        var rememberedEffect = composer.L()
                        if (invalidEffect || rememberedEffect === empty) {
                            rememberedEffect = qq0(startSession)
                            composer.g0(rememberedEffect)
                        }
                        rememberedEffect as qq0
                        composer.p(false)
                    } else {
                        composer.X(1744076749)
                        composer.p(false)
                    }
                    if (service != null) {
                        // The tx3 element is chained onto the captured modifier only when service
                        // is non-null and Q yields a non-null result. Otherwise the captured
                        // modifier goes to sj3.b unchanged.
                        val withService = fieldModifier.Q(tx3(service))
                        if (withService != null) {
                            fieldModifier = withService
                        }
                    }
                    // The v4 update (byte 24) is rebuilt when session or fieldState changes. sj3.b
                    // receives it together with sessionHolder and the final modifier.
                    val invalid = composer.f(session) or composer.f(fieldState)
                    var rememberedUpdate = composer.L()
                    if (invalid || rememberedUpdate === empty) {
                        rememberedUpdate = v4(session, fieldState, 24.toByte())
                        composer.g0(rememberedUpdate)
                    }
                    sj3.b(sessionHolder, fieldModifier, rememberedUpdate as k81, composer, 8)
                } else {
                    composer.R()
                }
                return unit
            }
            3 -> {
                // Kind 3 does not use input. Its captures are the user, the tier callback and the
                // two button actions, all nullable.
                val user = firstCapture as AdminUser?
                val onTierSelected = secondCapture as g81?
                val firstButtonAction = thirdCapture as v71?
                val secondButtonAction = fourthCapture as v71?
                val composer = composerArg as f91
                val changed = changedArg as Int
                // Without a scope, only bit 0 and the 0x11 mask apply. Changed 0 masks to 0, not
                // 16, so O gets true; changed 16 gives false.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val columnPolicy = d90.a(to.c, ma.t, composer, 0)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.U)
                    val localMap = composer.l()
                    val materialized = to0.J(composer, modifier)
                    composer.a0()
                    if (composer.T) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    val setMeasurePolicy: mb0 = ma.O
                    vf1.B(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap: mb0 = ma.N
                    vf1.B(setLocalMap, composer, localMap)
                    val setKeyHash: mb0 = ma.P
                    vf1.B(setKeyHash, composer, compositeKeyHash)
                    vf1.v(composer)
                    val setModifier: mb0 = ma.M
                    vf1.B(setModifier, composer, materialized)
                    bg1.g(composer, yd3.d(modifier, 12.0f))
                    val themeLocal: ku0 = p52.a
                    ld.i(null, 0.0f, s80.b(0.2f, (composer.j(themeLocal) as m52).a.A), composer, 0, 3)
                    bg1.g(composer, yd3.d(modifier, 12.0f))
                    val labelStyle: ut3 = (composer.j(themeLocal) as m52).b.n
                    xs3.b("Account tier", null, (composer.j(themeLocal) as m52).a.s, null, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, labelStyle, composer, 6, 0, 131066)
                    bg1.g(composer, yd3.d(modifier, 8.0f))
                    // The to0.i content is h5 over user and onTierSelected (byte 1) under key
                    // 204125753. Both it and the row below take ro(8.0f, c(7.toByte())).
                    to0.i(null, ro(8.0f, c(7.toByte())), null, null, 0, 0,
                            tl1.W(204125753, h5(user, onTierSelected, 1.toByte()), composer), composer, 1572912, 61)
                    bg1.g(composer, yd3.d(modifier, 16.0f))
                    // The row sequence is nested inside the column. The two p(true) calls at the
                    // end therefore close the row first and then the column.
                    val rowPolicy: v23 = u23.a(ro(8.0f, c(7.toByte())), ma.q, composer, 6)
                    val rowKeyHash = java.lang.Long.hashCode(composer.U)
                    val rowLocalMap = composer.l()
                    val rowMaterialized = to0.J(composer, modifier)
                    composer.a0()
                    if (composer.T) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    vf1.B(setMeasurePolicy, composer, rowPolicy)
                    vf1.B(setLocalMap, composer, rowLocalMap)
                    // For the row, uk2.q takes the key hash in place of the vf1.B(setKeyHash) and
                    // vf1.v pair used for the column.
                    uk2.q(rowKeyHash, composer, setKeyHash, composer)
                    vf1.B(setModifier, composer, rowMaterialized)
                    // to0.m and to0.n are shared fields on to0. The first call builds each kb0,
                    // with keys -6642454 and 1244793505, and stores it. Every later call, from any
                    // instance, reuses the stored object.
                    var firstButtonContent = to0.m
                    if (firstButtonContent == null) {
                        firstButtonContent = kb0(-6642454, false, ps(11.toByte()))
                        to0.m = firstButtonContent
                    }
                    tl1.w(firstButtonAction, null, false, null, null, null, null, firstButtonContent, composer, 805306368, 510)
                    var secondButtonContent = to0.n
                    if (secondButtonContent == null) {
                        secondButtonContent = kb0(1244793505, false, ps(12.toByte()))
                        to0.n = secondButtonContent
                    }
                    tl1.w(secondButtonAction, null, false, null, null, null, null, secondButtonContent, composer, 805306368, 510)
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return unit
            }
            4 -> {
                // key may be any value, including null. It is checked with h and passed to tl1.q,
                // holder.d.n and content.q.
                val key = firstCapture
                val transition = secondCapture as yf3?
                val holder = thirdCapture as oj
                val content = fourthCapture as kb0
                val scope = input as tj
                val composer = composerArg as f91
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (if ((changed and 8) == 0) !composer.f(scope) else !composer.h(scope)) 2 else 4
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // The a2 effect (byte 5) is rebuilt when transition changes under f, or when
                    // key or holder changes under h. tl1.q receives it with scope and key.
                    val invalid = composer.f(transition) or composer.h(key) or composer.h(holder)
                    var rememberedEffect = composer.L()
                    if (invalid || rememberedEffect === empty) {
                        rememberedEffect = a2(transition, key, holder, 5.toByte())
                        composer.g0(rememberedEffect)
                    }
                    tl1.q(scope, key, rememberedEffect as g81, composer)
                    val scopes: rb2 = holder.d
                    // scope must be a uj at run time, or this cast throws. Its a field is handed
                    // to holder.d.n under key on every run of this branch.
                    scopes.n(key, (scope as uj).a)
                    var rememberedScope = composer.L()
                    // hj is created only when nothing is stored and is then reused. content.q
                    // receives it with key and 0 as its changed value.
                    if (rememberedScope === empty) {
                        rememberedScope = hj()
                        composer.g0(rememberedScope)
                    }
                    content.q(rememberedScope as hj, key, composer, 0)
                } else {
                    composer.R()
                }
                return unit
            }
            5 -> {
                val labelProvider = firstCapture as k81
                val leadingContent = thirdCapture as l81?
                val onClick = fourthCapture as v71?
                val scope = input as rg0
                val composer = composerArg as f91
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.f(scope)) 2 else 4
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // The value from labelProvider.c must be a String, or the cast throws.
                    val label = labelProvider.c(composer, 0) as String
                    if (label.isBlank()) {
                        // Blank means empty or whitespace only, such as "" or "  ". pi1.c receives
                        // the message; if it returns, the call below still runs with that label.
                        pi1.c("Label must not be blank")
                    }
                    // (changed shl 9) and 0x1c00 moves the bits under mask 0xE up to bits 10 to
                    // 12. For example, changed 4 gives 2048 (0x800) and changed 6 gives 3072
                    // (0xC00).
                    dw2.c.o(label, true, scope, leadingContent, onClick, composer, (changed shl 9) and 0x1c00)
                } else {
                    composer.R()
                }
                return unit
            }
            6 -> {
                val viewModel = firstCapture as SettingsViewModel?
                val selectedState: di3 = thirdCapture as yb2
                val busyState: di3 = fourthCapture as yb2
                val manager = secondCapture as LocaleManager?
                val scope = input as od3
                val composer = composerArg as f91
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.f(scope)) 2 else 4
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // The options are visited in the order "informal", "formal". Index 0 and index
                    // 1 go to p73.d together with 2, the number of options.
                    val iterator = hv2.y("informal", "formal").iterator()
                    var index = 0
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        val nextIndex = index + 1
                        if (index < 0) {
                            hv2.M()
                            throw NullPointerException()
                        }
                        val option = next as String
                        val isSelected = ul1.h(selectedState.value as String?, option)
                        // Each option gets its own tp click lambda (byte 6), rebuilt when
                        // viewModel or that option changes. selectedState and busyState are
                        // captured as they are.
                        val invalid = composer.h(viewModel) or composer.f(option)
                        var rememberedClick = composer.L()
                        if (invalid || rememberedClick === empty) {
                            rememberedClick = tp(option, viewModel, selectedState, busyState, 6.toByte())
                            composer.g0(rememberedClick)
                        }
                        val onClick = rememberedClick as v71
                        val shape: kc3 = p73.d(index, 2, composer)
                        // While busyState holds true, every option is disabled. A value that is
                        // not a Boolean makes the cast throw.
                        val enabled = !(busyState.value as Boolean)
                        val themeLocal: ku0 = p52.a
                        var activeContainerColor = (composer.j(themeLocal) as m52).a.a
                        var activeContentColor = (composer.j(themeLocal) as m52).a.b
                        // The active border colour reads the same a.a field as the active
                        // container colour.
                        val activeBorderColor = (composer.j(themeLocal) as m52).a.a
                        var inactiveBorderColor = s80.b(0.3f, (composer.j(themeLocal) as m52).a.A)
                        val colorSpace: c13 = z80.u
                        // The eight inactive and disabled colours are built from four zero
                        // components in the colour space z80.u. Each one then goes through the
                        // same 16L test as the others.
                        val inactiveContainerColor = dw2.c(0.0f, 0.0f, 0.0f, 0.0f, colorSpace)
                        val inactiveContentColor = dw2.c(0.0f, 0.0f, 0.0f, 0.0f, colorSpace)
                        val disabledActiveContainerColor = dw2.c(0.0f, 0.0f, 0.0f, 0.0f, colorSpace)
                        val disabledActiveContentColor = dw2.c(0.0f, 0.0f, 0.0f, 0.0f, colorSpace)
                        val disabledActiveBorderColor = dw2.c(0.0f, 0.0f, 0.0f, 0.0f, colorSpace)
                        val disabledInactiveContainerColor = dw2.c(0.0f, 0.0f, 0.0f, 0.0f, colorSpace)
                        val disabledInactiveContentColor = dw2.c(0.0f, 0.0f, 0.0f, 0.0f, colorSpace)
                        val disabledInactiveBorderColor = dw2.c(0.0f, 0.0f, 0.0f, 0.0f, colorSpace)
                        // 16L is the unspecified colour; such colours fall back to the defaults.
                        val defaults = p73.c((composer.j(themeLocal) as m52).a)
                        if (activeContainerColor == 16L) {
                            activeContainerColor = defaults.a
                        }
                        if (activeContentColor == 16L) {
                            activeContentColor = defaults.b
                        }
                        val borderColor = if (activeBorderColor != 16L) activeBorderColor else defaults.c
                        val inactiveContainer = if (inactiveContainerColor != 16L) inactiveContainerColor else defaults.d
                        val inactiveContent = if (inactiveContentColor != 16L) inactiveContentColor else defaults.e
                        if (inactiveBorderColor == 16L) {
                            inactiveBorderColor = defaults.f
                        }
                        val disabledActiveContainer = if (disabledActiveContainerColor != 16L) disabledActiveContainerColor else defaults.g
                        val disabledActiveContent = if (disabledActiveContentColor != 16L) disabledActiveContentColor else defaults.h
                        val disabledActiveBorder = if (disabledActiveBorderColor != 16L) disabledActiveBorderColor else defaults.i
                        val disabledInactiveContainer = if (disabledInactiveContainerColor != 16L) disabledInactiveContainerColor else defaults.j
                        val disabledInactiveContent = if (disabledInactiveContentColor != 16L) disabledInactiveContentColor else defaults.k
                        val disabledInactiveBorder = if (disabledInactiveBorderColor != 16L) disabledInactiveBorderColor else defaults.l
                        // changed and 0xe passes on only the scope bits. manager!! throws when the
                        // manager capture is null, so kind 6 requires a manager.
                        uh1.d(scope, isSelected, onClick, shape, null, enabled,
                                m73(activeContainerColor, activeContentColor, borderColor, inactiveContainer, inactiveContent,
                                        inactiveBorderColor, disabledActiveContainer, disabledActiveContent, disabledActiveBorder,
                                        disabledInactiveContainer, disabledInactiveContent, disabledInactiveBorder), null,
                                null, null, tl1.W(-434348943, xb3(option, manager!!), composer), composer, changed and 0xe, 968)
                        index = nextIndex
                    }
                } else {
                    composer.R()
                }
                return unit
            }
            7 -> {
                val item = firstCapture as qe3?
                val selectedItem = secondCapture as qe3?
                val navigator = thirdCapture as iz0?
                val label = fourthCapture as String?
                val content = input as k81
                val composer = composerArg as f91
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.h(content)) 4 else 2
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // selected is whatever ul1.h reports for item and selectedItem; either one may
                    // be null.
                    val selected = ul1.h(item, selectedItem)
                    val alphaSpec: gh3 = gi1.X(4, composer)
                    val clickChanged = composer.f(item) or composer.h(navigator)
                    var rememberedClick = composer.L()
                    if (clickChanged || rememberedClick === empty) {
                        rememberedClick = qc1(item, navigator, 23.toByte())
                        composer.g0(rememberedClick)
                    }
                    val onClick = rememberedClick as v71
                    var rememberedAlpha = composer.L()
                    if (rememberedAlpha === empty) {
                        // The initial alpha is 1.0 when not selected and 0.0 when selected, set
                        // only when nothing is stored. Later changes reach the animation through
                        // the pe3 effect, which tl1.t receives together with selected.
                        rememberedAlpha = ul1.b(if (!selected) 1.0f else 0.0f)
                        composer.g0(rememberedAlpha)
                    }
                    val alphaAnimation = rememberedAlpha as wi
                    val alphaChanged = composer.h(alphaAnimation) or composer.g(selected) or composer.h(alphaSpec) or composer.f(onClick)
                    var rememberedAlphaEffect = composer.L()
                    if (alphaChanged || rememberedAlphaEffect === empty) {
                        rememberedAlphaEffect = pe3(alphaAnimation, selected, alphaSpec, onClick, null)
                        composer.g0(rememberedAlphaEffect)
                    }
                    tl1.t(rememberedAlphaEffect as k81, composer, selected)
                    val alphaState: bk = alphaAnimation.d
                    val scaleSpec: gh3 = gi1.X(1, composer)
                    var rememberedScale = composer.L()
                    if (rememberedScale === empty) {
                        // The initial scale is 1.0 when not selected and 0.8 when selected, stored
                        // once. The kj0 effect, which has no click, handles later changes the same
                        // way.
                        rememberedScale = ul1.b(if (!selected) 1.0f else 0.8f)
                        composer.g0(rememberedScale)
                    }
                    val scaleAnimation = rememberedScale as wi
                    val scaleChanged = composer.h(scaleAnimation) or composer.g(selected) or composer.h(scaleSpec)
                    var rememberedScaleEffect = composer.L()
                    if (scaleChanged || rememberedScaleEffect === empty) {
                        rememberedScaleEffect = kj0(scaleAnimation, selected, scaleSpec, null)
                        composer.g0(rememberedScaleEffect)
                    }
                    tl1.t(rememberedScaleEffect as k81, composer, selected)
                    val scaleState: bk = scaleAnimation.d
                    // scaleX and scaleY read the same animated value, so the scale is uniform;
                    // alpha comes from the other animation.
                    val scaleX = (scaleState.h.value as Number).toFloat()
                    val scaleY = (scaleState.h.value as Number).toFloat()
                    val alpha = (alphaState.h.value as Number).toFloat()
                    val layerModifier = ld.A(companion, scaleX, scaleY, alpha, 0.0f, 0.0f, null, false, 1048568)
                    // The np0 semantics lambda takes selected, label and item and is rebuilt when
                    // any of the three changes. It is applied over the layer modifier.
                    val semanticsChanged = composer.g(selected) or composer.f(item) or composer.f(label)
                    var rememberedSemantics = composer.L()
                    if (semanticsChanged || rememberedSemantics === empty) {
                        rememberedSemantics = np0(selected, label, item)
                        composer.g0(rememberedSemantics)
                    }
                    val boxModifier = w93.a(layerModifier, false, rememberedSemantics as g81)
                    val measurePolicy = rx.c(ma.h, false)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.U)
                    val localMap = composer.l()
                    val materialized = to0.J(composer, boxModifier)
                    composer.a0()
                    if (composer.T) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    vf1.B(ma.O, composer, measurePolicy)
                    vf1.B(ma.N, composer, localMap)
                    vf1.B(ma.P, composer, compositeKeyHash)
                    vf1.v(composer)
                    vf1.B(ma.M, composer, materialized)
                    // Only the bits under mask 0xE reach content. They were set from h(content):
                    // true adds 4 and false adds 2.
                    content.c(composer, changed and 0xe)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return unit
            }
            else -> {
                // The last branch never consults changed. It returns modifier, which stays o82.g
                // unless all four conditions below hold, in which case q01.t wraps input.
                val style = firstCapture as ig3
                val layout = secondCapture as lx1
                val selection = thirdCapture as ls3
                val range = selection.b
                val handleState = fourthCapture as yh2?
                val receiver = input as r82
                val composer = composerArg as f91
                // X(-84507373) is matched by the final p(false) whichever arm runs.
                composer.X(-84507373)
                val flag = composer.j(id0.v) as Boolean
                val flagChanged = composer.g(flag)
                var rememberedState = composer.L()
                // gj0 is rebuilt whenever the id0.v flag changes under g.
                if (flagChanged || rememberedState === empty) {
                    rememberedState = gj0(flag)
                    composer.g0(rememberedState)
                }
                val state = rememberedState as gj0
                // A style.a of exactly 16L makes specified false, which turns off the whole
                // branch.
                val specified = style.a != 16L
                // All four must hold: ex1.a() from id0.q, layout.c(), mt3.d(range) and specified.
                // && stops at the first false, so the later checks are then skipped.
                if ((composer.j(id0.q) as ex1).a() && layout.c() && mt3.d(range) && specified) {
                    composer.X(-707487962)
                    val text: nk = selection.a
                    val boxedRange = mt3(range)
                    val stateChanged = composer.h(state)
                    var rememberedEffect = composer.L()
                    if (stateChanged || rememberedEffect === empty) {
                        // The m2 effect (byte 24) over state is rebuilt only when state changes.
                        // tl1.u receives it together with the text and the boxed range.
                        rememberedEffect = m2(state, null, 24.toByte())
                        composer.g0(rememberedEffect)
                    }
                    tl1.u(text, boxedRange, rememberedEffect as k81, composer)
                    // The i4 draw lambda (byte 7) is rebuilt when any of its five inputs changes,
                    // and q01.t chains it onto receiver.
                    val invalid = composer.h(state) or composer.h(handleState) or composer.f(selection) or composer.h(layout) or composer.f(style)
                    var rememberedDraw = composer.L()
                    if (invalid || rememberedDraw === empty) {
                        rememberedDraw = i4(state, handleState, selection, layout, style, 7.toByte())
                        composer.g0(rememberedDraw)
                    }
                    modifier = q01.t(receiver, rememberedDraw as g81)
                    composer.p(false)
                } else {
                    composer.X(-705473241)
                    composer.p(false)
                }
                composer.p(false)
                return modifier
            }
        }
    }

    constructor(labelProvider: k81?, tg: tg0?, leadingContent: l81?, onClick: v71?) {
        // Kind 5 layout: labelProvider goes first, leadingContent third and onClick fourth, which
        // is how kind 5 reads them.
        kind = 5
        firstCapture = labelProvider
        secondCapture = tg
        thirdCapture = leadingContent
        fourthCapture = onClick
    }

    constructor(service: xv1?, fieldModifier: r82?, fieldState: pv1?, stateHolder: yb2?) {
        // fieldState is stored in fourthCapture and stateHolder in thirdCapture, the positions
        // kind 2 casts them from. Swapping the assignments would mismatch those casts.
        kind = 2
        firstCapture = service
        secondCapture = fieldModifier
        fourthCapture = fieldState
        thirdCapture = stateHolder
    }

    /**
     * The general constructor maps its arguments straight to the captures. Callers must pass them
     * in the order the chosen kind casts them; for example, kind 0 expects the view model, the
     * list, the list state and the items state.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Byte) {
        this.kind = kind
        firstCapture = first
        secondCapture = second
        thirdCapture = third
        fourthCapture = fourth
    }
}
