/*
 * Holds a language's code, label and dir as immutable values with data-class equality.
 */
package ai.synelor.app.data.locale

data class SupportedLanguage(
    val code: String,
    val label: String,
    val dir: String,
)
