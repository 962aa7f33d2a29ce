package ai.synelor.app.data.locale

import java.util.Locale

/**
 * Resolves the device's locales (in preference order, as from [android.os.LocaleList])
 * against the locales we actually ship files for, using RFC 4647 lookup.
 * Returns a BCP-47 tag from [supported], or null if the list is empty / nothing matches.
 */
fun resolveDeviceLocale(deviceLocales: List<Locale>, supported: List<String> = SUPPORTED_LOCALE_CODES): String? {
    if (deviceLocales.isEmpty()) return null
    // With three locales the weights are 1.0, 0.67 and 0.33; the last stays above zero, so no
    // device language counts as unacceptable.
    val ranges = deviceLocales.mapIndexed { i, locale ->
        // weight descends with preference order so the lookup treats the list
        // as an ordered fallback stack rather than equal candidates
        Locale.LanguageRange(locale.toLanguageTag(), 1.0 - (1.0 / deviceLocales.size) * i)
    }
    return Locale.lookupTag(ranges, supported)
}
