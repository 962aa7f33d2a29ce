/*
 * Holds an integer rating and an optional comment, which defaults to null.
 */
package ai.synelor.app.data.model

data class RateRequest(
    val rating: Int,
    val comment: String? = null,
)
