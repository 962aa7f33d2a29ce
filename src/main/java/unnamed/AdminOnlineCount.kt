/*
 * Wraps the active-connections call in a Result, turning any thrown Exception into a failure
 * rather than letting it propagate.
 */
package unnamed

import ai.synelor.app.data.model.ActiveConnectionsResponse

/** The users online now, as AdminViewModel asks for them (polled every 10 s on the dashboard). */
suspend fun AdminApiClient.fetchOnlineCount(): Result<ActiveConnectionsResponse> = try {
    Result.success(api.getActiveConnections())
} catch (e: Exception) {
    Result.failure(e)
}
