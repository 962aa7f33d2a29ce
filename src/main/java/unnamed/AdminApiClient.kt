/*
 * Wraps each admin call on ApiService in a suspend function that returns a Result instead of
 * throwing. Each method makes one api call. Any Exception it throws becomes Result.failure, and
 * its return value becomes Result.success. Request bodies such as CreateInvitationsRequest and
 * TierUpdateRequest are built here from plain arguments, so callers pass only ids, emails or
 * strings.
 */
package unnamed

import ai.synelor.app.data.model.AdminPasswordResetRequest
import ai.synelor.app.data.model.CreateInvitationsRequest
import ai.synelor.app.data.model.TierUpdateRequest

/**
 * Holds no state besides the api reference, so this class imposes no order on its calls.
 */
class AdminApiClient(val api: ApiService) {

    /**
     * The Result's value type is inferred from getAdminUsers, so callers get whatever that call
     * returns.
     */
    suspend fun fetchUsers() = try {
        Result.success(api.getAdminUsers())
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * The address list goes into the request unchanged; an empty list is not rejected here.
     */
    suspend fun createInvitations(emails: ArrayList<String>) = try {
        Result.success(api.createInvitations(CreateInvitationsRequest(emails)))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun deleteInvite(id: Int) = try {
        Result.success(api.deleteInvite(id))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun fetchInvitations() = try {
        Result.success(api.getInvites())
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun fetchCorpusInventory() = try {
        Result.success(api.getCorpusInventory())
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun fetchSystemHealth() = try {
        Result.success(api.getSystemHealth())
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun clearSystemErrors() = try {
        Result.success(api.clearSystemErrors())
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun fetchSecurityReport(id: Int) = try {
        Result.success(api.getSecurityReport(id))
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Calls the same endpoint as fetchUsers, so both give the same kind of result.
     */
    suspend fun fetchAccounts() = try {
        Result.success(api.getAdminUsers())
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun exportResearchDump() = try {
        Result.success(api.exportResearchDump())
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun resendInvite(id: Int) = try {
        Result.success(api.resendInvite(id))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun resetPassword(userId: String) = try {
        // The request body is built with no arguments, so only userId selects the account.
        Result.success(api.resetUserPassword(userId, AdminPasswordResetRequest()))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun toggleUserLock(userId: String) = try {
        Result.success(api.toggleUserLock(userId))
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * The tier is passed on as a raw string, with no check on its value.
     */
    suspend fun updateTier(userId: String, tier: String) = try {
        Result.success(api.updateUserTier(userId, TierUpdateRequest(tier)))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
