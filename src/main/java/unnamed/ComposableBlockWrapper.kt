/*
 * A single three-argument callback whose behaviour is picked by caseIndex, with captureA and
 * captureB holding the two values each branch casts to its own types. Ten of the twelve branches
 * take a composer from p2, and eight of them also read a change mask from p3; each of those eight
 * either emits its content when composer.O accepts the mask or calls composer.R. Cached values
 * follow one pattern: a value read with composer.L() is compared by identity with the tc0.a marker
 * and, when it matches or a change check fires, is rebuilt and passed to composer.g0. Branch 10
 * instead sets a typeface span on a Spannable range, and branch 3 computes a packed size and
 * returns scope.t0. Branch 9, branch 3 and the fallback return their own result; every other
 * branch falls through to Unit.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.AdminUser
import ai.synelor.app.data.model.Contact
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Each branch casts captureA, captureB and the parameters to fixed types, so a wrapper built with
 * a caseIndex that does not match its captures fails with ClassCastException at the first cast.
 * Any caseIndex outside 0..10, negative bytes included, takes the else branch.
 */
class ComposableBlockWrapper(val captureA: Any?, val captureB: Any?, val caseIndex: Byte) : l81 {
    /**
     * p1, p2 and p3 mean different things per branch: span and range in 10, layout inputs in 3,
     * and composer plus change mask in most others.
     */
    override fun b(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Both values are read once per call and shared by every branch; empty is only ever
        // compared with ===, never with equals.
        val modifier = o82.g
        val empty = tc0.a
        when (caseIndex.toInt()) {
            10 -> {
                val spans = captureA as Spannable
                val info = captureB as i9

                val span = p1 as pg3
                val start = p2 as Int
                val end = p3 as Int

                val family = span.g
                // Missing span attributes fall back to fixed defaults: r51.l for weight, 0 for
                // style and 65535 for variation, so the resolver always gets four arguments.
                val weight = span.d ?: r51.l
                val fontStyle = span.e
                val style = if (fontStyle != null) fontStyle.a else 0
                val synthesis = span.f
                val variation = if (synthesis != null) synthesis.a else 65535
                val holder = info.h as vf

                // The resolver's answer is either a q04 carrying the typeface in g, or something
                // else that must be wrapped before a typeface can be taken from it.
                val resolved = (holder.k as r41).b(family, weight, style, variation)

                val typeface: Typeface
                if (resolved !is q04) {
                    // Not loaded yet: remember the pending result and use its fallback typeface
                    val prev = holder.r
                    // The new o33 takes the previous holder.r as its second argument and replaces
                    // it, so earlier pending entries stay reachable through the newest one.
                    val entry = o33(resolved, prev)
                    holder.r = entry
                    typeface = entry.c as Typeface
                } else {
                    typeface = resolved.g as Typeface
                }

                // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted exactly at start or end does
                // not take on the typeface; for start 3 and end 7 the span covers characters 3 to
                // 6.
                spans.setSpan(z70(typeface, 2.toByte()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            9 -> {
                val target = captureA as v71
                val transform = captureB as g81
                val composer = p2 as f91

                // The X call with this key is closed by composer.p(false) just before the return,
                // so an exception between them leaves the pair unbalanced.
                composer.X(759876635)
                var stateHolder = composer.L()
                if (stateHolder === empty) {
                    // State and animation objects are built only on the first pass, when the slot
                    // still holds the empty marker; later passes reuse them.
                    stateHolder = wf3.a(target)
                    composer.g0(stateHolder)
                }
                val state = stateHolder as di3
                var animHolder = composer.L()
                if (animHolder === empty) {
                    val initial = state.value as wh2
                    val converter = q01.k
                    val threshold = wh2(4333543705419175690L)
                    animHolder = wi(initial, converter, threshold, 8)
                    composer.g0(animHolder)
                }
                val anim = animHolder as wi
                val animChanged = composer.h(anim)
                var effect = composer.L()
                // The stored effect is rebuilt when composer.h(anim) reports a change or nothing is
                // stored yet; otherwise the earlier one is reused.
                if (animChanged || effect === empty) {
                    effect = b93(state, anim, null)
                    composer.g0(effect)
                }
                // The effect and the Unit key go to tl1.t after the effect slot has been settled,
                // so tl1.t always receives the current effect.
                tl1.t(effect as k81, composer, Unit)
                val animState = anim.d
                val stateChanged = composer.f(animState)
                var valueProvider = composer.L()
                // The provider wrapping anim.d is rebuilt only when composer.f(animState) reports
                // a change or the slot is empty.
                if (stateChanged || valueProvider === empty) {
                    valueProvider = a93(animState, 0.toByte())
                    composer.g0(valueProvider)
                }
                // The caller's transform receives the provider and its result is returned cast to
                // r82.
                val result = transform.f(valueProvider as v71) as r82
                composer.p(false)
                return result
            }
            8 -> {
                val i18n = captureA as LocaleManager
                val mode = captureB as String
                val composer = p2 as f91
                val changed = p3 as Int

                // Worked mask: changed 16 gives (16 and 1) = 0 and (16 and 0x11) = 16, so the
                // second argument is false; changed 17 gives 1 and 17, so the second argument is
                // true. The same test guards branches 8, 7, 6, 5, 4, 2, 1 and 0.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Only the exact string "open" selects the create-account label; any other
                    // mode, including an empty string, shows the accept-invitation label.
                    val key = if (mode == "open") "login.createAccount" else "login.acceptInvitation"
                    xs3.b(i18n.t(key), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.R()
                }
            }
            7 -> {
                val saveState = captureA as JournalState
                val i18n = captureB as LocaleManager
                val composer = p2 as f91
                val changed = p3 as Int

                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Only JournalState.SAVING adds the extra block and spacer in front of the
                    // save label; every other state shows the label alone.
                    if (saveState == JournalState.SAVING) {
                        composer.X(-1606673563)
                        zu2.a(yd3.j(modifier, 16.0f), (composer.j(p52.a) as m52).a.b, 2.0f, 0, 0.0f, composer, 390, 56)
                        bg1.g(composer, yd3.n(8.0f))
                        composer.p(false)
                    } else {
                        // Each branch opens X with its own key and closes with p(false), so both
                        // paths make the calls in matched pairs even when nothing is emitted
                        // between them.
                        composer.X(-1606287241)
                        composer.p(false)
                    }
                    xs3.b(i18n.t("common.save"), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142)
                } else {
                    composer.R()
                }
            }
            6 -> {
                val day = captureA as KsDate
                val i18n = captureB as LocaleManager
                val composer = p2 as f91
                val changed = p3 as Int

                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Date header
                    val date: LocalDate = day.date
                    val currentLocale = i18n.currentLocale
                    // The FULL localized style spells out weekday and month names in the language
                    // of currentLocale.
                    val formatted = date.format(
                        DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(Locale.forLanguageTag(currentLocale))
                    )
                    val locale = Locale.forLanguageTag(i18n.currentLocale)
                    // Uppercasing uses the same locale as the formatting, so language-specific
                    // case rules, such as the Turkish dotted i, are applied.
                    val upper = formatted.uppercase(locale)
                    val themeLocal = p52.a
                    val textStyle = (composer.j(themeLocal) as m52).b.o
                    val weight = r51.n
                    val color = (composer.j(themeLocal) as m52).a.s
                    xs3.b(upper, d04.G(modifier, 0.0f, 8.0f, 0.0f, 2.0f, 5), color, null, 0L, null, weight, null, 0L,
                        null, null, 0L, 0, false, 0, 0, textStyle, composer, 1572912, 0, 131000)
                } else {
                    composer.R()
                }
            }
            5 -> {
                val tg = captureA as g81
                val block = captureB as rg0

                val composer = p2 as f91
                val changed = p3 as Int

                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    var holder = composer.L()
                    // The tg0 holder is created once and kept in the composer slot, so the same
                    // instance is refilled on every pass.
                    if (holder === empty) {
                        holder = tg0()
                        composer.g0(holder)
                    }
                    val compose = holder as tg0

                    // Clearing before tg.f fills the list again means entries from an earlier pass
                    // never pile up next to the new ones.
                    compose.a.clear()
                    tg.f(compose)

                    compose.a(block, composer, 0)
                } else {
                    composer.R()
                }
            }
            4 -> {
                val contact = captureA as Contact
                val i18n = captureB as LocaleManager
                val composer = p2 as f91
                val changed = p3 as Int

                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // The CV line is shown only when hasCv is true; the X/p pair in the else
                    // branch emits nothing.
                    if (contact.hasCv) {
                        composer.X(-421073901)
                        BodyTextKt.BodyText(i18n.t("contacts.cvLoaded"), -67350030708637696L, composer, 48)
                        composer.p(false)
                    } else {
                        composer.X(-420824041)
                        composer.p(false)
                    }
                    // Each instrument id is matched against Assessments.tools by vm, and find
                    // keeps only the first match. Ids with no match are dropped by mapNotNull,
                    // while a duplicated id produces a duplicate line. A tool with key "x" yields
                    // the label key "assessments.tools.x.title".
                    contact.instruments
                        .mapNotNull { toolId ->
                            Assessments.tools.find { it.vm == toolId }?.let { "assessments.tools.${it.key}.title" }
                        }
                        .forEach { labelKey ->
                            BodyTextKt.BodyText(i18n.t(labelKey), -32830360643436544L, composer, 48)
                        }
                } else {
                    composer.R()
                }
            }
            3 -> {
                val predicate = captureA as g81
                val state = captureB as ox3
                val scope = p1 as b62
                // The child is measured with the constraints taken from p3 before the zero-size
                // check, so it is measured even when the reported size ends up 0.
                val placeable = (p2 as s52).d((p3 as ie0).a)

                // Width and height packed into one long
                val size: Long = if (scope.z() && !(predicate.f(state.c.value) as Boolean)) {
                    0L
                } else {
                    (placeable.g.toLong() shl 32) or (placeable.h.toLong() and 0xffffffffL)
                }
                val width = (size shr 32).toInt()
                val height = (size and 0xffffffffL).toInt()
                return scope.t0(width, height, dw0.g, sc(placeable, 1.toByte()))
            }
            2 -> {
                val seal = captureA as es1
                val content = captureB as kb0
                val composer = p2 as f91
                val changed = p3 as Int

                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // The seal goes through id0.j.a before it is passed, together with the content
                    // and the composer, to dw2.e.
                    dw2.e(id0.j.a(seal), content, composer, 8)
                } else {
                    composer.R()
                }
            }
            1 -> {
                val user = captureA as AdminUser
                val onTierSelected = captureB as g81
                val composer = p2 as f91
                val changed = p3 as Int

                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // One selectable item is emitted per tier, in the listed order. If accountTier
                    // equals none of the four strings, no item is selected.
                    for (tier in hv2.y(arrayOf("free", "pro", "paid", "legacy")) as List<String>) {
                        val tierSel = user.accountTier == tier
                        // Using or instead of || makes both composer.f calls run on every pass,
                        // even when the first one already reports a change.
                        val tierChanged = composer.f(onTierSelected) or composer.f(tier)
                        var onClick = composer.L()
                        if (tierChanged || onClick === empty) {
                            // Each tier gets its own TierSelectLambdas capturing that tier, so a
                            // click passes the tier it belongs to.
                            onClick = TierSelectLambdas(onTierSelected, tier, 0.toByte())
                            composer.g0(onClick)
                        }
                        val content = tl1.W(957074166, TierLabelLambdas(tier, 1.toByte()), composer)
                        a70.b(tierSel, onClick as v71, content, null, false, null,
                            zz0.a((composer.j(p52.a) as m52).a.c, 0L, composer, 3967), null, null, null, null, composer, 384)
                    }
                } else {
                    composer.R()
                }
            }
            0 -> {
                val viewModel = captureA as AdminViewModel
                val emailsText = captureB as yb2

                val composer = p2 as f91
                val changed = p3 as Int

                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // The gaps are fixed at 16, 8, 12 and 24 between the title, the text field and
                    // the button.
                    bg1.g(composer, yd3.d(modifier, 16.0f))
                    val themeLocal = p52.a
                    val titleStyle = (composer.j(themeLocal) as m52).b.o
                    val weight = r51.n
                    xs3.b("SEND INVITATIONS", null, (composer.j(themeLocal) as m52).a.s, null, 0L, null, weight, null, 0L,
                        null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131002)
                    bg1.g(composer, yd3.d(modifier, 8.0f))
                    val emails = emailsText.value as String
                    val fieldModifier = yd3.c(modifier, 1.0f)
                    // The text-change action is built only when the slot is empty; no change check
                    // is made for it.
                    var onValueChange = composer.L()
                    if (onValueChange === empty) {
                        onValueChange = TextChangeLambdas(emailsText, 0.toByte())
                        composer.g0(onValueChange)
                    }
                    // Label, placeholder and button content are kept in AdminInviteSingletons
                    // fields, so they are built on the first call that finds them null and shared
                    // by every later call.
                    var label = AdminInviteSingletons.textFieldLabel
                    if (label == null) {
                        label = kb0(992762625, false, ComposableContentLambdas(19.toByte()))
                        AdminInviteSingletons.textFieldLabel = label
                    }
                    var placeholder = AdminInviteSingletons.textFieldPlaceholder
                    if (placeholder == null) {
                        placeholder = kb0(1752896864, false, ComposableContentLambdas(18.toByte()))
                        AdminInviteSingletons.textFieldPlaceholder = placeholder
                    }
                    zg1.e(emails, onValueChange as g81, fieldModifier, false, false, null, label, placeholder, null,
                        null, null, null, false, 6, 3, null, null, composer, 14156208, 905969664, 7601976)
                    bg1.g(composer, yd3.d(modifier, 12.0f))

                    val vmChanged = composer.h(viewModel)
                    var onSend = composer.L()
                    // Only a change reported by composer.h(viewModel) or an empty slot rebuilds the
                    // click action.
                    if (vmChanged || onSend === empty) {
                        onSend = InviteActionLambdas(viewModel, emailsText, 1.toByte())
                        composer.g0(onSend)
                    }
                    val buttonModifier = yd3.c(modifier, 1.0f)
                    // The button is enabled only when the text has a non-whitespace character, so
                    // "   " leaves it disabled.
                    val enabled = (emailsText.value as String).isNotBlank()
                    var buttonContent = AdminInviteSingletons.sendButtonContent
                    if (buttonContent == null) {
                        buttonContent = kb0(1929870167, false, ButtonLabelLambdas(9.toByte()))
                        AdminInviteSingletons.sendButtonContent = buttonContent
                    }
                    tl1.j(onSend as v71, buttonModifier, enabled, null, null, null, null, null, buttonContent, composer,
                        805306416, 504)
                    bg1.g(composer, yd3.d(modifier, 24.0f))
                } else {
                    composer.R()
                }
            }
            else -> {
                val target = captureA as qq3
                val key = captureB as va2
                val composer = p2 as f91

                // X here pairs with composer.p(false) just before the return, like branch 9.
                composer.X(-102778667)
                var scopeHolder = composer.L()
                // The scope and the pending holder, which starts out holding null, are created
                // once and kept across passes.
                if (scopeHolder === empty) {
                    scopeHolder = tl1.G(composer)
                    composer.g0(scopeHolder)
                }
                val scope = scopeHolder as ni0
                var pendingHolder = composer.L()
                if (pendingHolder === empty) {
                    pendingHolder = oj1.p(null)
                    composer.g0(pendingHolder)
                }
                val pending = pendingHolder as yb2
                // latestTarget comes from oj1.u(target, composer) and is one of the inputs checked
                // when the handler is rebuilt.
                val latestTarget = oj1.u(target, composer)
                val keyChanged = composer.f(key)
                var onDispose = composer.L()
                // A new key gives a new dispose action for tl1.p, built around the same pending
                // holder.
                if (keyChanged || onDispose === empty) {
                    onDispose = ww1(pending, key, 28.toByte())
                    composer.g0(onDispose)
                }
                tl1.p(key, onDispose as g81, composer)
                // All three checks run because or does not short-circuit; a change in any of them
                // rebuilds the handler.
                val inputsChanged = composer.h(scope) or composer.f(key) or composer.f(latestTarget)
                var handler = composer.L()
                if (inputsChanged || handler === empty) {
                    handler = uq3(scope, pending, key, latestTarget)
                    composer.g0(handler)
                }
                // The returned value comes from gl3.a, given the shared modifier, the key and the
                // handler.
                val result = gl3.a(modifier, key, handler as PointerInputEventHandler)
                composer.p(false)
                return result
            }
        }

        // Branches 10, 8, 7, 6, 5, 4, 2, 1 and 0 end here and return Unit.
        return Unit
    }
}
