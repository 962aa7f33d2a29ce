/*
 * Gives the application a SettingsHolder whose only required member is the settings store.
 * SettingsRepository fills that member and carries the locale manager alongside it.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager

/**
 * What the application reads at start: the settings store under `repository` (reminders on or
 * off). AlchemyApplication resolves it as SettingsHolder.
 */
abstract class SettingsHolder {
    abstract val repository: SettingsStore
}

/** The settings store together with the app's locale. */
class SettingsRepository(
    override val repository: SettingsStore,
    val localeManager: LocaleManager,
) : SettingsHolder()
