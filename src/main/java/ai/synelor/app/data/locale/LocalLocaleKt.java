/*
 * Provides a shared composition local for locale handling, together with a fallback that fails at
 * once: asking for a LocaleManager when none was supplied throws IllegalStateException, telling
 * the caller to wrap content in CompositionLocalProvider.
 */
package ai.synelor.app.data.locale;

import unnamed.DefaultingCompositionLocal;
import unnamed.ProvidableCompositionLocalImpl;
import unnamed.e01;

public final class LocalLocaleKt {
    /**
     * Built once at class load and shared by every caller of getLocalLocale.
     */
    private static final ProvidableCompositionLocalImpl LocalLocale = new DefaultingCompositionLocal(new e01((byte) 19), (byte) 1);

    /**
     * Always throws, so it never returns a value.
     */
    private static final LocaleManager missingLocaleManager() {
        throw new IllegalStateException("No LocaleManager provided. Wrap your content in CompositionLocalProvider.");
    }

    // Default value factory used when no LocaleManager has been provided.
    public static LocaleManager defaultLocaleManager() {
        return missingLocaleManager();
    }

    public static final ProvidableCompositionLocalImpl getLocalLocale() {
        return LocalLocale;
    }
}
