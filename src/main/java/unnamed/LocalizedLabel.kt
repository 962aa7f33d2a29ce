/*
 * Each call renders one Texts.text whose string comes from localeManager.t, with the branch chosen
 * by kind. The two constructors take the same arguments in opposite order, and that order alone
 * sets kind: (localeManager, key) gives 1 and (key, localeManager) gives 0.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager

/**
 * Composable content that shows a localized label: kind 0 shows the formality
 * setting for [key], kind 1 shows the voice persona named by [key].
 */
class LocalizedLabel : Lambda2
{
    val kind: Byte
    val localeManager: LocaleManager
    val key: String

    constructor(localeManager: LocaleManager, key: String)
    {
        kind = 1
        this.localeManager = localeManager
        this.key = key
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val kind = this.kind
        val done = Unit
        val key = this.key
        val localeManager = this.localeManager
        when (kind.toInt()) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Texts.text runs only when composer.skipping returns true; otherwise the group is
                // skipped to its end. The second argument is false only when the low two bits of
                // changed equal 2. For example, changed 6 gives false and changed 3 gives true.
                if (composer.skipping(changed and 1, (changed and 3) != 2)) {
                    // Only the exact key "informal" selects the informal string. Any other key,
                    // such as "Informal", falls through to the formal one.
                    Texts.text(
                        localeManager.t(
                            if (key == "informal") "settings.formality.informal" else "settings.formality.formal"
                        ),
                        null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        composer, 0, 24576, 245758
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.skipping(changed and 1, (changed and 3) != 2)) {
                    Texts.text(
                        localeManager.t("settings.voicePersona." + key),
                        null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
        }
    }

    constructor(key: String, localeManager: LocaleManager)
    {
        kind = 0
        this.key = key
        this.localeManager = localeManager
    }
}

/** LocalizedLabel under the name MergedComposeLambda kind 6 gives it (a formality button's label). */
typealias xb3 = LocalizedLabel
