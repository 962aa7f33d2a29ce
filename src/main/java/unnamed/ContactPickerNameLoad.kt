package unnamed

import ai.synelor.app.data.model.UserProfile
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * At the assessments screen's start, shows whose assessments they are: the profile's name, else its username,
 * else the signed-in e-mail the view model started with ("User" and blank names count as none). A failed load is
 * only logged and the name is left as it was.
 */
class ContactPickerNameLoad(
    private val viewModel: ContactPickerViewModel,
    private val fallbackName: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val profile: UserProfile = try {
            viewModel.repository.api.getProfile()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("App.Assessments", "Failed to load profile for display name", e)
            return
        }
        val name = profile.identity?.name?.takeUnless { it.isBlank() || it == "User" }
            ?: profile.username?.takeUnless { it.isBlank() }
            ?: fallbackName
        val state = viewModel.state
        // Keeps every field but the name (bit 0).
        state.update(null, ContactPickerState.copy(state.value as ContactPickerState, name, null, null, null, null, null, null, false, null, 510))
    }
}
