package ai.synelor.app.data.model

/**
 * Both fields are required non-null strings with no defaults to fall back on.
 */
data class InsightField(val title: String, val description: String)
