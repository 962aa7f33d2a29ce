package unnamed

import ai.synelor.app.data.locale.LocaleManager

/**
 * Composable content for an [IconLabel]: [kind] 0 draws its icon, any other kind its translated label.
 */
class LocaleTextSuspend private constructor(val kind: Byte, val localeManager: LocaleManager, val owner: IconLabel) :
    (f91, Int) -> Unit {

    /**
     * The two constructors differ only in parameter order, which picks the kind: this one is 0.
     */
    constructor(owner: IconLabel, localeManager: LocaleManager) : this(0, localeManager, owner)

    constructor(localeManager: LocaleManager, owner: IconLabel) : this(1, localeManager, owner)

    override fun invoke(composer: f91, changed: Int) {
        if (kind.toInt() == 0) {
            // The low bits of changed decide whether the body runs; otherwise R is called instead.
            if (composer.O(changed and 1, (changed and 3) != 2)) {
                uf1.a(owner.icon, localeManager.t(owner.labelKey), null, 0L, composer, 0, 12)
            } else {
                composer.R()
            }
        } else {
            if (composer.O(changed and 1, (changed and 3) != 2)) {
                val label = localeManager.t(owner.labelKey)
                val minUnit = yf1.w(9)
                val themeUnit = (composer.j(p52.a) as m52).b.n.a.c
                val stepUnit = yf1.v(0.5)
                xs3.b(label, null, 0L, lr(minUnit, themeUnit, stepUnit), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 0, 27648, 237558)
            } else {
                composer.R()
            }
        }
    }
}
