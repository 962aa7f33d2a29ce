package ai.synelor.app.data.model

/**
 * Both fields are required non-null strings with no defaults to fall back on.
 */
data class InsightField(val title: String, val description: String) {
    companion object {
        /** The Compose compiler's stability flag, which MergedComposeLambda kind 1 reads (0: stable). */
        @JvmField val `$stable`: Int = 0
    }
}
