/*
 * Emits one piece of localized UI chosen by the byte screenIndex. The single method c casts its
 * two arguments, tests the low bits of the changed value, and then builds that branch's output or
 * calls composer.R() instead. Every string lookup goes through the shared localeManager. Cases 1,
 * 3 and 5 wrap a new instance of this class with index 2, 4 and 6 through tl1.W, so each of those
 * pairs works together as an outer and an inner lambda. Cases 11 and 12 build their icon vectors
 * once and cache them in static fields owned by ri1 and uh1.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager

/**
 * Composable content lambdas; [screenIndex] selects which piece of UI is emitted.
 */
class ScreenContentLambda(
    @JvmField val localeManager: LocaleManager,
    @JvmField val screenIndex: Byte,
) : k81 {

    /**
     * Every branch, the else branch included, returns Unit; the result never depends on the branch
     * taken. composerObject must be an f91 and changedObject must be an Int, otherwise the cast at
     * the start of the branch throws. The branch is chosen from this.screenIndex alone; the
     * arguments only decide whether that branch emits or calls composer.R().
     */
    override fun c(composerObject: Any?, changedObject: Any?): Any? {
        val screenIndex = this.screenIndex
        // nodeFactory is read in every call but used only by cases 0 and 23, and only when
        // composer.T is true.
        val nodeFactory = vs1.Y
        // This base modifier is used in case 0 through to0.J, and in cases 23 and 25 to 28 through
        // d04.D and yd3.j to derive padded or sized variants.
        val modifier = o82.g
        val unit = Unit
        val localeManager = this.localeManager
        // The byte is sign-extended by toInt(), so stored values from -128 to 127 reach this when.
        // Only 0 to 28 have their own branches: 29 or -1, for example, falls to the else branch
        // and shows the contacts.delete text.
        when (screenIndex.toInt()) {
            0 -> {
                // A null or a value of another type in either parameter fails here with a cast
                // exception before anything is emitted.
                val composer = composerObject as f91
                val changed = changedObject as Int
                // The first argument keeps bit 0 of changed; the second is false only when the low
                // two bits equal 2. For example, changed = 2 or 6 gives false, while 0, 1 or 3
                // gives true. The same test guards every branch below.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // d90.a takes ro(8.0f, unnamed.c(7.toByte())) together with ma.t, and its
                    // result is later stored under ma.O for this block.
                    val columnPolicy = d90.a(ro(8.0f, unnamed.c(7.toByte())), ma.t, composer, 6)
                    val compositeKeyHash = composer.U.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = to0.J(composer, modifier)
                    // composer.a0() opens this block and composer.p(true) closes it. The xs3.b and
                    // z2.c calls emitted between the two are the block's contents, so added
                    // content has to stay inside the pair.
                    composer.a0()
                    // Only when composer.T is true is a new node requested from nodeFactory;
                    // otherwise composer.j0() is called instead.
                    if (composer.T) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    // Four values go to vf1.B in a fixed order: policy, local map, key hash, then
                    // the materialized modifier. vf1.v(composer) sits between the key hash and the
                    // modifier, and case 23 repeats the same order.
                    vf1.B(ma.O, composer, columnPolicy)
                    vf1.B(ma.N, composer, localMap)
                    vf1.B(ma.P, composer, compositeKeyHash)
                    vf1.v(composer)
                    vf1.B(ma.M, composer, materializedModifier)
                    // The final 262142 is the baseline mask used whenever every optional argument
                    // of xs3.b is left at its default. Other branches subtract from it when they
                    // supply arguments.
                    xs3.b(localeManager.t("account.wall.bodyApp"), null, 0L, null, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    // z2.c receives the same localeManager plus LocaleManager.$stable, so the
                    // content below the body text can use the same translations.
                    z2.c(localeManager, composer, LocaleManager.`$stable`)
                    composer.p(true)
                } else {
                    // When the changed bits say nothing needs emitting, composer.R() replaces all
                    // of the branch's output.
                    composer.R()
                }
                return unit
            }
            1 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The inner lambda is a fresh ScreenContentLambda with index 2, so the
                    // admin.dashboard text of case 2 becomes the title slot. The int key passed to
                    // tl1.W differs for each of cases 1, 3 and 5.
                    val title = tl1.W(-676513635, ScreenContentLambda(localeManager, 2.toByte()), composer)
                    val themeLocal = p52.a
                    // The theme object is read from p52.a twice, once for its a.n colour and once
                    // for its a.o colour; both go to mw3.a, whose result is the seventh argument
                    // of pl.b.
                    pl.b(title, null, null, null, 0.0f, null,
                        mw3.a((composer.j(themeLocal) as m52).a.n, 0L, (composer.j(themeLocal) as m52).a.o, 0L, composer, 54),
                        null, composer, 6, 446)
                } else {
                    composer.R()
                }
                return unit
            }
            2 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Mask 131070 is 262142 minus 131072, which matches supplying the theme's b.g
                    // value as the last optional argument instead of null.
                    xs3.b(localeManager.t("admin.dashboard"), null, 0L, null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.j(p52.a) as m52).b.g, composer, 0, 0, 131070)
                } else {
                    composer.R()
                }
                return unit
            }
            3 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Same shape as case 1, but the inner lambda uses index 4 (admin.invitations)
                    // and its own tl1.W key.
                    val title = tl1.W(-1605238895, ScreenContentLambda(localeManager, 4.toByte()), composer)
                    val themeLocal = p52.a
                    pl.b(title, null, null, null, 0.0f, null,
                        mw3.a((composer.j(themeLocal) as m52).a.n, 0L, (composer.j(themeLocal) as m52).a.o, 0L, composer, 54),
                        null, composer, 6, 446)
                } else {
                    composer.R()
                }
                return unit
            }
            4 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    xs3.b(localeManager.t("admin.invitations"), null, 0L, null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.j(p52.a) as m52).b.g, composer, 0, 0, 131070)
                } else {
                    composer.R()
                }
                return unit
            }
            5 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Same shape again, with inner index 6 (admin.users) and a third distinct key.
                    val title = tl1.W(-1831938251, ScreenContentLambda(localeManager, 6.toByte()), composer)
                    val themeLocal = p52.a
                    pl.b(title, null, null, null, 0.0f, null,
                        mw3.a((composer.j(themeLocal) as m52).a.n, 0L, (composer.j(themeLocal) as m52).a.o, 0L, composer, 54),
                        null, composer, 6, 446)
                } else {
                    composer.R()
                }
                return unit
            }
            6 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    xs3.b(localeManager.t("admin.users"), null, 0L, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, (composer.j(p52.a) as m52).b.g, composer, 0, 0, 131070)
                } else {
                    composer.R()
                }
                return unit
            }
            7 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // In uf1.a calls the final mask starts at 12 when both the modifier and the
                    // colour are defaults. Supplying the colour here clears 8 and leaves 4; cases
                    // 27 and 28 supply only the modifier and get 8; cases 23, 25 and 26 supply
                    // both and get 0.
                    uf1.a(ix.C(), localeManager.t("nav.back"), null, -4294967296L, composer,
                        3072, 4)
                } else {
                    composer.R()
                }
                return unit
            }
            8 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    xs3.b(localeManager.t("assessments.forMe"), null, 0L, null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.R()
                }
                return unit
            }
            9 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    xs3.b(localeManager.t("assessments.forContact"), null, 0L, null, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.R()
                }
                return unit
            }
            10 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The same nav.back icon and label as case 7, but the colour is left at 0L, so
                    // the mask stays at 12 and the extra argument 3072 is 0.
                    uf1.a(ix.C(), localeManager.t("nav.back"), null, 0L, composer, 0, 12)
                } else {
                    composer.R()
                }
                return unit
            }
            11 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Lazily builds and caches the menu icon vector.
                    var menuIcon = ri1.a
                    // The vector is built only while ri1.a is null. Later calls on any instance
                    // reuse the stored value, so changing the path below has no effect once a menu
                    // icon has been cached in that static field.
                    if (menuIcon == null) {
                        // The name "Filled.Menu" and the four 24.0f values are handed to fg1. All
                        // path coordinates below, such as (3, 18) and (21, 6), lie between 0 and
                        // 24.
                        val iconBuilder = fg1("Filled.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = ig3(-72057594037927936L)
                        val path = gc1(1.toByte())
                        path.i(3.0f, 18.0f)
                        path.f(18.0f)
                        path.n(-2.0f)
                        b12.u(path, 3.0f, 16.0f, 2.0f)
                        path.i(3.0f, 13.0f)
                        path.f(18.0f)
                        path.n(-2.0f)
                        b12.u(path, 3.0f, 11.0f, 2.0f)
                        path.i(3.0f, 6.0f)
                        path.n(2.0f)
                        path.f(18.0f)
                        path.g(21.0f, 6.0f)
                        path.g(3.0f, 6.0f)
                        path.b()
                        // The path collected in path.a is attached to the builder together with
                        // the ig3 fill before iconBuilder.b() produces the finished vector.
                        fg1.a(iconBuilder, path.a, fill)
                        menuIcon = iconBuilder.b()
                        // Writing the result back is what makes the null check above skip the
                        // build on later calls.
                        ri1.a = menuIcon
                    }
                    uf1.a(menuIcon, localeManager.t("mobile.session.conversations"), null, 0L,
                        composer, 0, 12)
                } else {
                    composer.R()
                }
                return unit
            }
            12 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Lazily builds and caches the vertical "more" icon vector.
                    var moreIcon = uh1.b
                    if (moreIcon == null) {
                        val iconBuilder = fg1("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = ig3(-72057594037927936L)
                        // Unlike case 11, the path here starts from b12.k(12.0f, 8.0f). It then
                        // runs as three similar segments, each ended by path.b(), which begin near
                        // y = 8, 10 and 16 on the same x = 12 column.
                        val path = b12.k(12.0f, 8.0f)
                        path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.k(-0.9f, -2.0f, -2.0f, -2.0f)
                        path.k(-2.0f, 0.9f, -2.0f, 2.0f)
                        path.k(0.9f, 2.0f, 2.0f, 2.0f)
                        path.b()
                        path.i(12.0f, 10.0f)
                        path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.k(0.9f, 2.0f, 2.0f, 2.0f)
                        path.k(2.0f, -0.9f, 2.0f, -2.0f)
                        path.k(-0.9f, -2.0f, -2.0f, -2.0f)
                        path.b()
                        path.i(12.0f, 16.0f)
                        path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.k(0.9f, 2.0f, 2.0f, 2.0f)
                        path.k(2.0f, -0.9f, 2.0f, -2.0f)
                        path.k(-0.9f, -2.0f, -2.0f, -2.0f)
                        path.b()
                        fg1.a(iconBuilder, path.a, fill)
                        moreIcon = iconBuilder.b()
                        // This caches the vector in uh1.b, so the build above runs only while that
                        // field is null.
                        uh1.b = moreIcon
                    }
                    // The icon's content description comes from nav.menu, not from the icon's
                    // name.
                    uf1.a(moreIcon, localeManager.t("nav.menu"), null, 0L, composer, 0, 12)
                } else {
                    composer.R()
                }
                return unit
            }
            13 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    xs3.b(localeManager.t("mobile.session.rename"), null, 0L, null, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.R()
                }
                return unit
            }
            14 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    xs3.b(localeManager.t("common.delete"), null, 0L, null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.R()
                }
                return unit
            }
            15 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    xs3.b(localeManager.t("nav.logout"), null, 0L, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.R()
                }
                return unit
            }
            16 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    xs3.b(localeManager.t("mobile.session.deleteTitle"), null, 0L, null,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.R()
                }
                return unit
            }
            17 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    xs3.b(localeManager.t("mobile.session.deleteMessage"), null, 0L, null,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.R()
                }
                return unit
            }
            18 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    xs3.b(localeManager.t("mobile.session.renameConversation"), null, 0L,
                        null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.R()
                }
                return unit
            }
            19 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The colour is s80.b(0.7f, ...) applied to the theme's a.a value; because the
                    // colour is supplied and the modifier is not, the mask is 4.
                    uf1.a(bk1.v(), localeManager.t("chat.walkMode.brand"), null,
                        s80.b(0.7f, (composer.j(p52.a) as m52).a.a), composer, 0, 4)
                } else {
                    composer.R()
                }
                return unit
            }
            20 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    xs3.b(localeManager.t("mobile.session.enterNewTitle"), null, 0L, null,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.R()
                }
                return unit
            }
            21 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Mask 262138 is 262142 minus 4, which matches the third argument being given
                    // a real colour, s80.b(0.5f, theme a.s), instead of 0L.
                    xs3.b(localeManager.t("chat.placeholder"), null,
                        s80.b(0.5f, (composer.j(p52.a) as m52).a.s), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.R()
                }
                return unit
            }
            22 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The same ul1.E() icon appears in cases 26 and 28 with different labels:
                    // chat.close here, common.remove and common.cancel there.
                    uf1.a(ul1.E(), localeManager.t("chat.close"), null,
                        (composer.j(p52.a) as m52).a.s, composer, 0, 4)
                } else {
                    composer.R()
                }
                return unit
            }
            23 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // d04.D derives the row's modifier from the base one with the values 16.0f and
                    // 14.0f; only this padded copy is materialized for the row.
                    val paddedModifier = d04.D(modifier, 16.0f, 14.0f)
                    val verticalAlignment = ma.r
                    // The row policy combines to.a with ma.r, and it is stored under ma.O just as
                    // columnPolicy is in case 0.
                    val rowPolicy = u23.a(to.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.U.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = to0.J(composer, paddedModifier)
                    composer.a0()
                    if (composer.T) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    vf1.B(ma.O, composer, rowPolicy)
                    vf1.B(ma.N, composer, localMap)
                    vf1.B(ma.P, composer, compositeKeyHash)
                    vf1.v(composer)
                    vf1.B(ma.M, composer, materializedModifier)
                    // The leading icon has a null content description and is sized through
                    // yd3.j(modifier, 20.0f); both the modifier and the colour are given, so the
                    // mask is 0.
                    uf1.a(q01.v(), null, yd3.j(modifier, 20.0f), -14734722827550720L, composer, 432, 0)
                    // The value yd3.n(12.0f) is emitted through bg1.g between the icon and the
                    // text of this row.
                    bg1.g(composer, yd3.n(12.0f))
                    // Mask 131066 is 262142 minus 131072 minus 4, which matches supplying both the
                    // colour in the third position and the theme's b.m value in the last optional
                    // position.
                    xs3.b(localeManager.t("mobile.session.newConversation"), null,
                        -4294967296L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(p52.a) as m52).b.m, composer, 384, 0, 131066)
                    // This closes the row that was opened by composer.a0() above; the icon, the
                    // spacing call and the text all sit inside it.
                    composer.p(true)
                } else {
                    composer.R()
                }
                return unit
            }
            24 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The cancel icon takes its colour from the theme's a.w without a modifier, so
                    // the mask is 4.
                    uf1.a(qi1.J(), localeManager.t("common.cancel"), null,
                        (composer.j(p52.a) as m52).a.w, composer, 0, 4)
                } else {
                    composer.R()
                }
                return unit
            }
            25 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Both a 16.0f size modifier and the theme's a.s colour are supplied, which
                    // leaves the mask at 0; 384 is passed wherever a modifier is given.
                    uf1.a(tl1.J(), localeManager.t("common.delete"), yd3.j(modifier, 16.0f),
                        (composer.j(p52.a) as m52).a.s, composer, 384, 0)
                } else {
                    composer.R()
                }
                return unit
            }
            26 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The colour is s80.b(0.7f, ...) of the theme's a.w value, and the size
                    // matches case 25 at 16.0f.
                    uf1.a(ul1.E(), localeManager.t("common.remove"), yd3.j(modifier, 16.0f),
                        s80.b(0.7f, (composer.j(p52.a) as m52).a.w), composer, 384, 0)
                } else {
                    composer.R()
                }
                return unit
            }
            27 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Only the 18.0f modifier is supplied and the colour is left at 0L, so the
                    // mask is 8.
                    uf1.a(d04.v(), localeManager.t("common.save"), yd3.j(modifier, 18.0f), 0L,
                        composer, 384, 8)
                } else {
                    composer.R()
                }
                return unit
            }
            28 -> {
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Case 24 uses the same common.cancel label but a different icon (qi1.J()), a
                    // theme colour and no modifier.
                    uf1.a(ul1.E(), localeManager.t("common.cancel"), yd3.j(modifier, 18.0f), 0L,
                        composer, 384, 8)
                } else {
                    composer.R()
                }
                return unit
            }
            else -> {
                // Any screenIndex outside 0 to 28 lands here and shows the contacts.delete text
                // with all optional arguments at their defaults.
                val composer = composerObject as f91
                val changed = changedObject as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    xs3.b(localeManager.t("contacts.delete"), null, 0L, null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.R()
                }
                return unit
            }
        }
    }
}
