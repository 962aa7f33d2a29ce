/*
 * Fetches the user's profile and separately runs the account withdrawal, turning any thrown
 * Exception into a failed Result. The forms that take a continuation pass those calls to
 * resultCall, for callers that supply the continuation themselves.
 */
package unnamed

import ai.synelor.app.data.model.UserProfile
import kotlin.coroutines.Continuation

/** Reads the signed-in user's profile, with its synthesis, from the server. */
class ProfileRepository(private val api: ApiService) {
    suspend fun getProfile(): Result<UserProfile> = try {
        Result.success(api.getProfile())
    } catch (e: Exception) {
        Result.failure(e)
    }

    /** The account action of SuspendStateMachine's kind 20 (Settings' withdraw): deletes the profile on the server. */
    fun runAccountAction(continuation: Continuation<*>): Any? =
        resultCall(continuation) { runCatching { api.withdrawProfile() } }
}

/** getProfile as SuspendStateMachine's kinds 9 and 17-19 call it (continuation-passing form). */
fun ProfileRepository.getProfile(continuation: Continuation<*>): Any? = resultCall(continuation) { getProfile() }
