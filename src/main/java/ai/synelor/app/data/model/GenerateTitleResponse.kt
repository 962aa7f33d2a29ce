/*
 * Holds a generated title, which may be null and defaults to null.
 */
package ai.synelor.app.data.model

data class GenerateTitleResponse(
    val title: String? = null,
)
