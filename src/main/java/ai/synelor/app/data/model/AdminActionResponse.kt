package ai.synelor.app.data.model

/**
 * `{status, message}` result returned by admin actions.
 */
data class AdminActionResponse(val status: String, val message: String)
