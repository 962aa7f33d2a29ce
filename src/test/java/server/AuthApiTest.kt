package server

import ai.synelor.app.data.model.AccountAccess
import ai.synelor.app.data.model.CreateInvitationsRequest
import ai.synelor.app.data.model.TotpCodeRequest
import ai.synelor.app.data.model.TotpVerifyRequest
import ai.synelor.app.data.model.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import unnamed.RegisterRequest

class AuthApiTest {
    private fun ServerHarness.status(block: () -> Unit) = assertThrows(HttpException::class.java, block).code()

    @Test
    fun aNewAccountSignsInOnATrialThatTheAppCountsDown() = withServer() { s ->
        val auth = s.signUp("ann@test.local")
        assertEquals("user", auth.role)
        assertNotNull(auth.refreshToken)
        val profile = s.call { getProfile() }
        assertEquals("trial", profile.tierSource)
        val access = AccountAccess.from(profile)
        assertFalse(access.isWalled)
        assertEquals(14, access.notice(System.currentTimeMillis() / 1000)!!.days)
        s.call { sendHeartbeat() }
    }

    @Test
    fun twoFactorSignInTakesACodeOrABackupCode() = withServer() { s ->
        s.signUp("bo@test.local")
        val setup = s.call { setupTwoFactor() }
        val codes = s.call { verifyTwoFactorSetup(TotpCodeRequest(BackendServer.totp(setup.secret, System.currentTimeMillis() / 1000))) }.codes
        assertTrue(codes.isNotEmpty())
        s.token = null
        val first = s.login("bo@test.local")
        assertEquals(true, first.requires2fa)
        assertEquals(null, first.accessToken)
        assertEquals(401, s.status { s.call { verifyTwoFactor(TotpVerifyRequest(first.mfaToken!!, "000000")) } })
        val byCode = s.call { verifyTwoFactor(TotpVerifyRequest(first.mfaToken!!, BackendServer.totp(setup.secret, System.currentTimeMillis() / 1000))) }
        assertNotNull(byCode.accessToken)
        val second = s.login("bo@test.local")
        val byBackup = s.call { verifyTwoFactor(TotpVerifyRequest(second.mfaToken!!, codes[0])) }
        s.token = byBackup.accessToken
        assertEquals(codes.size - 1, s.call { getTwoFactorStatus() }.backupCodesRemaining)
    }

    @Test
    fun signInAndRegisterRefusalsCarryTheirStatus() = withServer(mapOf("server.registrationMode" to "invite_only")) { s ->
        assertEquals(403, s.status { s.register("cy@test.local") })
        s.login(ServerHarness.ADMIN, ServerHarness.ADMIN_PASSWORD)
        s.call { createInvitations(CreateInvitationsRequest(listOf("cy@test.local"))) }
        s.token = null
        s.register("cy@test.local")
        assertEquals(400, s.status { s.register("cy@test.local") })
        assertEquals(422, s.status { s.call { register(RegisterRequest("not-an-email", "password123", "Cy", "en-CA")) } })
        assertEquals(401, s.status { s.login("cy@test.local", "wrong-password") })
        assertEquals(401, s.status { s.call { getProfile() } })
    }

    @Test
    fun anExpiredTokenIsRefused() = withServer(mapOf("server.accessTokenSeconds" to "0")) { s ->
        s.signUp("di@test.local")
        assertEquals(401, s.status { s.call { getProfile() } })
    }
}
