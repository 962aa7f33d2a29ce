/*
 * Forwards the same locale manager, composer and change flags to AccountWall.actions and returns
 * its result.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager

/** The account wall's actions under the minified name ScreenContentLambda's wall body calls. */
object z2 {
    @JvmStatic fun c(localeManager: LocaleManager, composer: Any?, changed: Int) = AccountWall.actions(localeManager, composer, changed)
}
