/*
 * Forwards each name to SupportedLanguagesKt or LocalLocaleKt on every access, under the single
 * JVM class LocaleNames.
 */
@file:JvmName("LocaleNames")

package ai.synelor.app.data.locale

import androidx.compose.runtime.ProvidableCompositionLocal

/** The top-level names that Kotlin callers use for SupportedLanguagesKt and LocalLocaleKt. */
val SUPPORTED_LOCALE_CODES: List<String> get() = SupportedLanguagesKt.getSUPPORTED_LOCALE_CODES()

fun labelForLocale(code: String): String = SupportedLanguagesKt.labelForLocale(code)

/**
 * The cast only narrows the type argument to LocaleManager; because of erasure, nothing checks
 * that argument at runtime.
 */
@Suppress("UNCHECKED_CAST")
val LocalLocale: ProvidableCompositionLocal<LocaleManager>
    get() = LocalLocaleKt.getLocalLocale() as ProvidableCompositionLocal<LocaleManager>
