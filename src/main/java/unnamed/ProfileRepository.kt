package unnamed

import ai.synelor.app.data.model.UserProfile

/** Reads the signed-in user's profile, with its synthesis, from the server. */
class ProfileRepository(private val api: ApiService) {
    suspend fun getProfile(): Result<UserProfile> = try {
        Result.success(api.getProfile())
    } catch (e: Exception) {
        Result.failure(e)
    }
}
