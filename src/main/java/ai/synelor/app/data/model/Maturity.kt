/*
 * Pairs an integer score, which defaults to zero, with an optional status text.
 */
package ai.synelor.app.data.model

data class Maturity(
    val score: Int = 0,
    val status: String? = null,
)
