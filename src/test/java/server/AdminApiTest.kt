package server

import ai.synelor.app.data.model.AccountAccess
import ai.synelor.app.data.model.AdminPasswordResetRequest
import ai.synelor.app.data.model.TierUpdateRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException

class AdminApiTest {
    @Test
    fun theAdminManagesUsersAndOnlyTheAdminMay() = withServer { s ->
        s.signUp("ann@test.local")
        assertEquals(403, assertThrows(HttpException::class.java) { s.call { getAdminUsers() } }.code())
        s.login(ServerHarness.ADMIN, ServerHarness.ADMIN_PASSWORD)
        assertEquals("healthy", s.call { getSystemHealth() }.status)
        val ann = s.call { getAdminUsers() }.single { it.email == "ann@test.local" }
        assertEquals("paused", s.call { updateUserTier(ann.id, TierUpdateRequest("paused")) }.accountTier)
        val reset = s.call { resetUserPassword(ann.id, AdminPasswordResetRequest(null, false)) }
        assertNotNull(reset.password)
        assertEquals(1, s.call { toggleUserLock(ann.id) }.isLocked)
        s.call { toggleUserLock(ann.id) }
        s.login("ann@test.local", reset.password!!)
        val access = AccountAccess.from(s.call { getProfile() })
        assertTrue(access.isWalled)
        assertEquals(AccountAccess.WallState.PAUSED, access.wallState)
        assertEquals(402, assertThrows(HttpException::class.java) { s.call { discussJournal() } }.code())
    }

    @Test
    fun billingAnswersUnpaidUntilATestSetsIt() = withServer { s ->
        s.signUp("bo@test.local")
        assertFalse(s.call { getSubscriptionStatus() }.active)
        s.server.setSubscriptionPaid("bo@test.local", true)
        assertTrue(s.call { getSubscriptionStatus() }.active)
    }
}
