/*
 * Pairs a CSP directive with its count, as listed in CspSummary.byDirective.
 */
package ai.synelor.app.data.model

data class DirectiveCount(
    val directive: String,
    val count: Int
)
