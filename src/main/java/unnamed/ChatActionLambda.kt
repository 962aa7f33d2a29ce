/*
 * Draws one of five chat controls, chosen by variant, whose content changes with active and whose
 * labels come from localeManager.t. The entry point c casts its composer and change flags, and
 * then every branch follows the same pattern: when composer.O returns true for the flag bits, it
 * emits the control, and otherwise it calls composer.R. Variant 0, and any variant outside 0 to 3,
 * build their vector paths once into static fields (xl0.q and vf1.e) and reuse them on later
 * calls. Variant 3 wraps each of its two branches between composer.X with its own key and
 * composer.p(false).
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager

// Composable bodies for chat control icons and labels; the variant selects which one is drawn.
class ChatActionLambda(
    val localeManager: LocaleManager,
    val active: Boolean,
    val variant: Byte,
    ) : k81
{

    // Secondary constructor that takes active first; it only reorders the arguments for the
    // primary constructor, so both argument orders build the same object.
    constructor(active: Boolean, localeManager: LocaleManager, variant: Byte) : this(localeManager, active, variant)

    // Both arguments are cast unchecked, so other types throw ClassCastException. Every branch
    // returns Unit.
    override fun c(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as f91
        val changed = changedArg as Int
        // variant is a Byte compared as Int: 0 to 3 pick fixed controls, and every other value,
        // including negatives, falls to the else branch.
        when (variant.toInt()) {
        // O receives the lowest flag bit and whether the low two bits differ from 2; for changed =
        // 2 the second argument is false, and for changed = 0, 1 or 3 it is true. The same guard
        // opens every branch below.
        0 ->
            if (composer.O(changed and 1, (changed and 3) != 2)) {
                // Vector icon is built once and cached.
                var icon = xl0.q
                if (icon == null) {
                    val builder = fg1("Filled.AttachFile", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val brush = ig3(-72057594037927936L)
                    val path = gc1(1.toByte())
                    path.i(16.5f, 6.0f)
                    path.n(11.5f)
                    path.d(0.0f, 2.21f, -1.79f, 4.0f, -4.0f, 4.0f)
                    path.k(-4.0f, -1.79f, -4.0f, -4.0f)
                    path.m(5.0f)
                    path.d(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f)
                    path.k(2.5f, 1.12f, 2.5f, 2.5f)
                    path.n(10.5f)
                    path.d(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                    path.k(-1.0f, -0.45f, -1.0f, -1.0f)
                    path.m(6.0f)
                    path.e(10.0f)
                    path.n(9.5f)
                    path.d(0.0f, 1.38f, 1.12f, 2.5f, 2.5f, 2.5f)
                    path.k(2.5f, -1.12f, 2.5f, -2.5f)
                    path.m(5.0f)
                    path.d(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f)
                    path.j(7.0f, 2.79f, 7.0f, 5.0f)
                    path.n(12.5f)
                    path.d(0.0f, 3.04f, 2.46f, 5.5f, 5.5f, 5.5f)
                    path.k(5.5f, -2.46f, 5.5f, -5.5f)
                    path.m(6.0f)
                    path.f(-1.5f)
                    path.b()
                    fg1.a(builder, path.a, brush)
                    icon = builder.b()
                    xl0.q = icon
                }
                // Draws the icon with the translated chat.attachFile label; s80.b gets 0.6 when
                // active and 0.25 otherwise, together with field s of the m52 value read from the
                // composer.
                uf1.a(
                    icon,
                    localeManager.t("chat.attachFile"),
                    null,
                    s80.b(if (active) 0.6f else 0.25f, (composer.j(p52.a) as m52).a.s),
                    composer,
                    0,
                    4,
                )
            } else {
                // Taken when O returns false; nothing is drawn on this call.
                composer.R()
            }
        // Active shows ld.w() with the common.collapse label, and inactive shows ix.H() with
        // common.expand; the fourth argument is field s, passed without an s80.b factor.
        1 ->
            if (composer.O(changed and 1, (changed and 3) != 2)) {
                uf1.a(
                    if (active) {
                        ld.w()
                    } else {
                        ix.H()
                    },
                    if (active) localeManager.t("common.collapse")
                    else localeManager.t("common.expand"),
                    null,
                    (composer.j(p52.a) as m52).a.s,
                    composer,
                    0,
                    4,
                )
            } else {
                composer.R()
            }
        2 ->
            if (composer.O(changed and 1, (changed and 3) != 2)) {
                // Draws text rather than an icon: active selects login.invitationEmail, and
                // otherwise login.email. Every other argument is null, zero or false, apart from
                // the trailing constant, which is passed through unchanged.
                xs3.b(
                    if (active) {
                        localeManager.t("login.invitationEmail")
                    } else {
                        localeManager.t("login.email")
                    },
                    null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    262142,
                )
            } else {
                composer.R()
            }
        3 ->
            if (composer.O(changed and 1, (changed and 3) != 2)) {
                // Each branch opens with its own constant key passed to composer.X and ends with
                // composer.p(false), so the two keys differ by branch.
                if (active) {
                    composer.X(1721073879)
                    uf1.a(
                        qi1.J(),
                        localeManager.t("chat.actions.stop"),
                        yd3.j(o82.g, 24.0f),
                        (composer.j(p52.a) as m52).a.w,
                        composer,
                        384,
                        0,
                    )
                    composer.p(false)
                } else {
                    composer.X(1721394574)
                    uf1.a(
                        zg1.y(),
                        localeManager.t("chat.actions.listen"),
                        yd3.j(o82.g, 24.0f),
                        (composer.j(p52.a) as m52).a.a,
                        composer,
                        384,
                        0,
                    )
                    composer.p(false)
                }
            } else {
                composer.R()
            }
        else ->
            if (composer.O(changed and 1, (changed and 3) != 2)) {
                // Handles any variant outside 0 to 3. Active uses bk1.v() directly; only the
                // inactive path builds the Filled.MicOff vector and caches it in vf1.e, so that
                // field stays null until this control is first drawn inactive.
                val icon =
                    if (active) {
                        bk1.v()
                    } else {
                        // Vector icon is built once and cached.
                        var cached = vf1.e
                        if (cached == null) {
                            val builder = fg1("Filled.MicOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val brush = ig3(-72057594037927936L)
                            val path = gc1(1.toByte())
                            path.i(19.0f, 11.0f)
                            path.f(-1.7f)
                            path.d(0.0f, 0.74f, -0.16f, 1.43f, -0.43f, 2.05f)
                            path.h(1.23f, 1.23f)
                            path.d(0.56f, -0.98f, 0.9f, -2.09f, 0.9f, -3.28f)
                            path.b()
                            path.i(14.98f, 11.17f)
                            path.d(0.0f, -0.06f, 0.02f, -0.11f, 0.02f, -0.17f)
                            path.g(15.0f, 5.0f)
                            path.d(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                            path.j(9.0f, 3.34f, 9.0f, 5.0f)
                            path.n(0.18f)
                            path.h(5.98f, 5.99f)
                            path.b()
                            path.i(4.27f, 3.0f)
                            path.g(3.0f, 4.27f)
                            path.h(6.01f, 6.01f)
                            path.g(9.01f, 11.0f)
                            path.d(0.0f, 1.66f, 1.33f, 3.0f, 2.99f, 3.0f)
                            path.d(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f)
                            path.h(1.66f, 1.66f)
                            path.d(-0.71f, 0.33f, -1.5f, 0.52f, -2.31f, 0.52f)
                            path.d(-2.76f, 0.0f, -5.3f, -2.1f, -5.3f, -5.1f)
                            path.g(5.0f, 11.0f)
                            path.d(0.0f, 3.41f, 2.72f, 6.23f, 6.0f, 6.72f)
                            path.g(11.0f, 21.0f)
                            path.f(2.0f)
                            path.n(-3.28f)
                            path.d(0.91f, -0.13f, 1.77f, -0.45f, 2.54f, -0.9f)
                            path.g(19.73f, 21.0f)
                            path.g(21.0f, 19.73f)
                            path.g(4.27f, 3.0f)
                            path.b()
                            fg1.a(builder, path.a, brush)
                            cached = builder.b()
                            vf1.e = cached
                        }
                        cached
                    }
                // Active pairs bk1.v() with speakerOff, and inactive pairs MicOff with speakerOn.
                // The size is 22 here against 24 in variant 3, and the fourth argument is s80.b of
                // a fixed constant with 0.7 rather than a value read through composer.j.
                uf1.a(
                    icon,
                    if (active) localeManager.t("chat.walkMode.controls.speakerOff")
                    else localeManager.t("chat.walkMode.controls.speakerOn"),
                    yd3.j(o82.g, 22.0f),
                    s80.b(0.7f, -4530159705128960L),
                    composer,
                    384,
                    0,
                )
            } else {
                composer.R()
            }
        }
        return Unit
    }
}
