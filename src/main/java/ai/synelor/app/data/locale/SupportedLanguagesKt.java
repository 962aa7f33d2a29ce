/*
 * Builds a fixed table of 17 languages once at class load, each with a code, a native-script label
 * and a text direction. From that table it derives a list of codes in the same order and a set of
 * right-to-left codes. labelForLocale reads the same table to turn a code into its display label.
 */
package ai.synelor.app.data.locale;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import unnamed.ToolList;
import kotlin.jvm.internal.Intrinsics;

public final class SupportedLanguagesKt {
    private static final Set<String> RTL_LOCALE_CODES;
    private static final List<SupportedLanguage> SUPPORTED_LANGUAGES;
    private static final List<String> SUPPORTED_LOCALE_CODES;

    static {
        // The order here sets the order of SUPPORTED_LOCALE_CODES and decides which entry
        // labelForLocale finds first. Only an exact "rtl" direction counts as right-to-left.
        List languages = ToolList.listOf(new SupportedLanguage[]{new SupportedLanguage("en-CA", "English (Canada)", "ltr"), new SupportedLanguage("en-GB", "English (UK)", "ltr"), new SupportedLanguage("en-US", "English (US)", "ltr"), new SupportedLanguage("de", "Deutsch", "ltr"), new SupportedLanguage("es", "Español", "ltr"), new SupportedLanguage("fr-CA", "Français (Canada)", "ltr"), new SupportedLanguage("fr-FR", "Français (France)", "ltr"), new SupportedLanguage("it", "Italiano", "ltr"), new SupportedLanguage("pt", "Português", "ltr"), new SupportedLanguage("ru", "Русский", "ltr"), new SupportedLanguage("zh", "中文", "ltr"), new SupportedLanguage("ja", "日本語", "ltr"), new SupportedLanguage("ko", "한국어", "ltr"), new SupportedLanguage("hi", "हिन्दी", "ltr"), new SupportedLanguage("ar", "العربية", "rtl"), new SupportedLanguage("he", "עברית", "rtl"), new SupportedLanguage("fa", "فارسی", "rtl")});
        SUPPORTED_LANGUAGES = languages;
        // collectionSizeOrDefault sizes the list to the source's size, 17 here, and falls back to
        // 10 only for sources that are not collections.
        ArrayList localeCodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(languages, 10));
        Iterator it = languages.iterator();
        while (it.hasNext()) {
            localeCodes.add(((SupportedLanguage) it.next()).getCode());
        }
        SUPPORTED_LOCALE_CODES = localeCodes;
        // Two passes run: the first keeps the languages whose direction is "rtl", and the second
        // maps them to codes.
        ArrayList rtlLanguages = new ArrayList();
        for (Object language : languages) {
            if (Intrinsics.areEqual(((SupportedLanguage) language).getDir(), "rtl")) {
                rtlLanguages.add(language);
            }
        }
        Collection rtlCodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(rtlLanguages, 10));
        Iterator it2 = rtlLanguages.iterator();
        while (it2.hasNext()) {
            rtlCodes.add(((SupportedLanguage) it2.next()).getCode());
        }
        // Three entries match, so the set is {"ar", "he", "fa"}.
        RTL_LOCALE_CODES = CollectionsKt.toSet(rtlCodes);
    }

    public static final Set<String> getRTL_LOCALE_CODES() {
        return RTL_LOCALE_CODES;
    }

    public static final List<SupportedLanguage> getSUPPORTED_LANGUAGES() {
        return SUPPORTED_LANGUAGES;
    }

    public static final List<String> getSUPPORTED_LOCALE_CODES() {
        return SUPPORTED_LOCALE_CODES;
    }

    /**
     * Runs a linear, case-sensitive, exact match on the code and returns the label of the first
     * hit. An unknown code comes back unchanged. For example, "fr-FR" gives "Français (France)",
     * while "fr" gives "fr", because only "fr-CA" and "fr-FR" exist and prefixes are not matched.
     */
    public static final String labelForLocale(String query) {
        Object match;
        // Throws NullPointerException on a null query before any search.
        query.getClass();
        Iterator it = SUPPORTED_LANGUAGES.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (Intrinsics.areEqual(((SupportedLanguage) match).getCode(), query)) {
                break;
            }
        }
        SupportedLanguage lang = (SupportedLanguage) match;
        if (lang != null) {
            String label = lang.getLabel();
            if (label != null) {
                return label;
            }
        }
        return query;
    }
}
