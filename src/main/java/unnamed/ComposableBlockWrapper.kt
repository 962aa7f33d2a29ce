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
 * Dispatches on caseIndex, and each case casts captureA, captureB and p1..p3 to the types it
 * expects. Any caseIndex not listed, including negative values, falls to the else branch. Cases 9,
 * 3 and else return their result; every other case returns Unit.
 */
class ComposableBlockWrapper(val captureA: Any?, val captureB: Any?, val caseIndex: Byte) : l81 {
    override fun b(p1: Any?, p2: Any?, p3: Any?): Any? {
        val receiver = o82.g
        val empty = tc0.a
        when (caseIndex.toInt()) {
            10 -> {
                val spans = captureA as Spannable
                val info = captureB as i9

                val span = p1 as pg3
                val start = p2 as Int
                val end = p3 as Int

                val family = span.g
                val weight = span.d ?: r51.l
                val fontStyle = span.e
                val style = if (fontStyle != null) fontStyle.a else 0
                val synthesis = span.f
                val variation = if (synthesis != null) synthesis.a else 65535
                val holder = info.h as vf

                val resolved = (holder.k as r41).b(family, weight, style, variation)

                val typeface: Typeface
                if (resolved !is q04) {
                    // Not loaded yet: remember the pending result and use its fallback typeface
                    val prev = holder.r
                    val entry = o33(resolved, prev)
                    holder.r = entry
                    typeface = entry.c as Typeface
                } else {
                    typeface = resolved.g as Typeface
                }

                // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted exactly at start or end does not
                // take on this typeface.
                spans.setSpan(z70(typeface, 2.toByte()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            9 -> {
                val target = captureA as v71
                val transform = captureB as g81
                val slot = p2 as f91

                // This X call pairs with the p(false) before the return, so every exit from this
                // case passes through both.
                slot.X(759876635)
                var stateHolder = slot.L()
                if (stateHolder === empty) {
                    stateHolder = wf3.a(target)
                    slot.g0(stateHolder)
                }
                val state = stateHolder as di3
                var animHolder = slot.L()
                if (animHolder === empty) {
                    val initial = state.value as wh2
                    val converter = q01.k
                    val threshold = wh2(4333543705419175690L)
                    animHolder = wi(initial, converter, threshold, 8)
                    slot.g0(animHolder)
                }
                val anim = animHolder as wi
                val animChanged = slot.h(anim)
                var effect = slot.L()
                // The stored effect is rebuilt when slot.h(anim) reports a change or nothing is
                // stored yet; otherwise the earlier one is reused.
                if (animChanged || effect === empty) {
                    effect = b93(state, anim, null)
                    slot.g0(effect)
                }
                tl1.t(effect as k81, slot, Unit)
                val animState = anim.d
                val stateChanged = slot.f(animState)
                var valueProvider = slot.L()
                if (stateChanged || valueProvider === empty) {
                    valueProvider = a93(animState, 0.toByte())
                    slot.g0(valueProvider)
                }
                // The result is computed before p(false) so the paired call still runs ahead of
                // the return.
                val result = transform.f(valueProvider as v71) as r82
                slot.p(false)
                return result
            }
            8 -> {
                val i18n = captureA as LocaleManager
                val mode = captureB as String
                val slot2 = p2 as f91
                val changed = p3 as Int

                // The second argument is false only when bits 0 and 4 of changed are exactly 0 and
                // 1. For example, changed = 16 gives 16 and false, while 17 gives 17 and true.
                // When O returns false, R() is called instead of emitting content.
                if (slot2.O(changed and 1, (changed and 0x11) != 16)) {
                    // Any mode other than "open" uses the invitation label.
                    val key = if (mode == "open") "login.createAccount" else "login.acceptInvitation"
                    xs3.b(i18n.t(key), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        slot2, 0, 0, 262142)
                } else {
                    slot2.R()
                }
            }
            7 -> {
                val saveState = captureA as JournalState
                val i18n = captureB as LocaleManager
                val slot2 = p2 as f91
                val changed = p3 as Int

                if (slot2.O(changed and 1, (changed and 0x11) != 16)) {
                    // Both branches make an X call with its own key and a matching p(false). The
                    // else pair is kept even though it emits nothing, so the call sequence has the
                    // same shape whichever way saveState goes.
                    if (saveState == JournalState.SAVING) {
                        slot2.X(-1606673563)
                        zu2.a(yd3.j(receiver, 16.0f), (slot2.j(p52.a) as m52).a.b, 2.0f, 0, 0.0f, slot2, 390, 56)
                        bg1.g(slot2, yd3.n(8.0f))
                        slot2.p(false)
                    } else {
                        slot2.X(-1606287241)
                        slot2.p(false)
                    }
                    xs3.b(i18n.t("common.save"), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, slot2, 0, 0, 262142)
                } else {
                    slot2.R()
                }
            }
            6 -> {
                val blockId = captureA as KsDate
                val i18n = captureB as LocaleManager
                val slot2 = p2 as f91
                val changed = p3 as Int

                if (slot2.O(changed and 1, (changed and 0x11) != 16)) {
                    // Date header
                    val date: LocalDate = blockId.date
                    val currentLocale = i18n.currentLocale
                    val formatted = date.format(
                        DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(Locale.forLanguageTag(currentLocale))
                    )
                    val locale = Locale.forLanguageTag(i18n.currentLocale)
                    val upper = formatted.uppercase(locale)
                    val themeLocal = p52.a
                    val textStyle = (slot2.j(themeLocal) as m52).b.o
                    val weight = r51.n
                    val color = (slot2.j(themeLocal) as m52).a.s
                    xs3.b(upper, d04.G(receiver, 0.0f, 8.0f, 0.0f, 2.0f, 5), color, null, 0L, null, weight, null, 0L,
                        null, null, 0L, 0, false, 0, 0, textStyle, slot2, 1572912, 0, 131000)
                } else {
                    slot2.R()
                }
            }
            5 -> {
                val tg = captureA as g81
                val block = captureB as rg0

                val slot2 = p2 as f91
                val changed = p3 as Int

                if (slot2.O(changed and 1, (changed and 0x11) != 16)) {
                    var holder = slot2.L()
                    if (holder === empty) {
                        holder = tg0()
                        slot2.g0(holder)
                    }
                    val compose = holder as tg0

                    // The holder is reused across calls, so it is emptied before tg.f fills it
                    // again. Otherwise entries from earlier passes would pile up.
                    compose.a.clear()
                    tg.f(compose)

                    compose.a(block, slot2, 0)
                } else {
                    slot2.R()
                }
            }
            4 -> {
                val member = captureA as Contact
                val i18n = captureB as LocaleManager
                val slot2 = p2 as f91
                val changed = p3 as Int

                if (slot2.O(changed and 1, (changed and 0x11) != 16)) {
                    if (member.hasCv) {
                        slot2.X(-421073901)
                        BodyTextKt.BodyText(i18n.t("contacts.cvLoaded"), -67350030708637696L, slot2, 48)
                        slot2.p(false)
                    } else {
                        slot2.X(-420824041)
                        slot2.p(false)
                    }
                    // Ids with no matching entry in Assessments.tools are dropped. If several
                    // tools share a vm value, the first one found supplies the key.
                    member.instruments
                        .mapNotNull { toolId ->
                            Assessments.tools.find { it.vm == toolId }?.let { "assessments.tools.${it.key}.title" }
                        }
                        .forEach { labelKey ->
                            BodyTextKt.BodyText(i18n.t(labelKey), -32830360643436544L, slot2, 48)
                        }
                } else {
                    slot2.R()
                }
            }
            3 -> {
                val predicate = captureA as g81
                val state = captureB as ox3
                val scope = p1 as b62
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
                val slot2 = p2 as f91
                val changed = p3 as Int

                if (slot2.O(changed and 1, (changed and 0x11) != 16)) {
                    dw2.e(id0.j.a(seal), content, slot2, 8)
                } else {
                    slot2.R()
                }
            }
            1 -> {
                val decoration = captureA as AdminUser
                val blockId = captureB as g81
                val line = p2 as f91
                val changed = p3 as Int

                if (line.O(changed and 1, (changed and 0x11) != 16)) {
                    // Options are emitted in this fixed order. At most one is marked selected, by
                    // exact string match on accountTier; an unlisted tier marks none.
                    for (tier in hv2.y(arrayOf("free", "pro", "paid", "legacy")) as List<String>) {
                        val tierSel = decoration.accountTier == tier
                        // Kotlin's `or` does not short-circuit, so both f calls always run even
                        // when the first returns true.
                        val tierChanged = line.f(blockId) or line.f(tier)
                        var onClick = line.L()
                        if (tierChanged || onClick === empty) {
                            onClick = TierSelectLambdas(blockId, tier, 0.toByte())
                            line.g0(onClick)
                        }
                        val content = tl1.W(957074166, TierLabelLambdas(tier, 1.toByte()), line)
                        a70.b(tierSel, onClick as v71, content, null, false, null,
                            zz0.a((line.j(p52.a) as m52).a.c, 0L, line, 3967), null, null, null, null, line, 384)
                    }
                } else {
                    line.R()
                }
            }
            0 -> {
                val g = captureA as AdminViewModel
                val q = captureB as yb2

                val slot2 = p2 as f91
                val changed = p3 as Int

                if (slot2.O(changed and 1, (changed and 0x11) != 16)) {
                    bg1.g(slot2, yd3.d(receiver, 16.0f))
                    val themeLocal = p52.a
                    val titleStyle = (slot2.j(themeLocal) as m52).b.o
                    val weight = r51.n
                    xs3.b("SEND INVITATIONS", null, (slot2.j(themeLocal) as m52).a.s, null, 0L, null, weight, null, 0L,
                        null, null, 0L, 0, false, 0, 0, titleStyle, slot2, 1572870, 0, 131002)
                    bg1.g(slot2, yd3.d(receiver, 8.0f))
                    val userName = q.value as String
                    val fieldModifier = yd3.c(receiver, 1.0f)
                    var onValueChange = slot2.L()
                    if (onValueChange === empty) {
                        onValueChange = TextChangeLambdas(q, 0.toByte())
                        slot2.g0(onValueChange)
                    }
                    // These three contents are created on first use and stored in
                    // AdminInviteSingletons, so later calls reuse the same instances.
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
                    zg1.e(userName, onValueChange as g81, fieldModifier, false, false, null, label, placeholder, null,
                        null, null, null, false, 6, 3, null, null, slot2, 14156208, 905969664, 7601976)
                    bg1.g(slot2, yd3.d(receiver, 12.0f))

                    val vmChanged = slot2.h(g)
                    var create = slot2.L()
                    // Only a change reported by slot.h(g) or an empty slot rebuilds the click
                    // action.
                    if (vmChanged || create === empty) {
                        create = InviteActionLambdas(g, q, 1.toByte())
                        slot2.g0(create)
                    }
                    val buttonModifier = yd3.c(receiver, 1.0f)
                    val enabled = (q.value as String).isNotBlank()
                    var buttonContent = AdminInviteSingletons.sendButtonContent
                    if (buttonContent == null) {
                        buttonContent = kb0(1929870167, false, ButtonLabelLambdas(9.toByte()))
                        AdminInviteSingletons.sendButtonContent = buttonContent
                    }
                    tl1.j(create as v71, buttonModifier, enabled, null, null, null, null, null, buttonContent, slot2,
                        805306416, 504)
                    bg1.g(slot2, yd3.d(receiver, 24.0f))
                } else {
                    slot2.R()
                }
            }
            else -> {
                val target = captureA as qq3
                val key = captureB as va2
                val slot = p2 as f91

                slot.X(-102778667)
                var scopeHolder = slot.L()
                if (scopeHolder === empty) {
                    scopeHolder = tl1.G(slot)
                    slot.g0(scopeHolder)
                }
                val scope = scopeHolder as ni0
                var pendingHolder = slot.L()
                if (pendingHolder === empty) {
                    pendingHolder = oj1.p(null)
                    slot.g0(pendingHolder)
                }
                val pending = pendingHolder as yb2
                val latestTarget = oj1.u(target, slot)
                val keyChanged = slot.f(key)
                var onDispose = slot.L()
                if (keyChanged || onDispose === empty) {
                    onDispose = ww1(pending, key, 28.toByte())
                    slot.g0(onDispose)
                }
                tl1.p(key, onDispose as g81, slot)
                // `or` evaluates all three checks, so each h or f call is made on every pass.
                val inputsChanged = slot.h(scope) or slot.f(key) or slot.f(latestTarget)
                var handler = slot.L()
                if (inputsChanged || handler === empty) {
                    handler = uq3(scope, pending, key, latestTarget)
                    slot.g0(handler)
                }
                val result = gl3.a(receiver, key, handler as PointerInputEventHandler)
                slot.p(false)
                return result
            }
        }

        return Unit
    }
}
