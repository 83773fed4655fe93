/*
 * Signs a user up against TestNetwork's backend and stores the refresh token. It makes one call so
 * that an access token exists, then expires all access tokens on the server and calls again.
 * runWithTokenRefreshing must still return the user and leave a different access token in the
 * token repository. The server is stopped after each test.
 */
package app.network.handler

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import world.skratch.app.services.network.model.LoginEmailReqDto
import world.skratch.app.services.network.model.VerifyRequestDto

@RunWith(RobolectricTestRunner::class)
class NetworkHandlerTest {
    private val net = TestNetwork()

    @After
    fun stopServer() = net.server.stop()

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() = runBlocking {
        val handler = net.networkHandler
        val login = handler.api.signupWithEmail(LoginEmailReqDto("ann@example.com"))
        val code = net.server.verificationCode("ann@example.com")!!
        // Only the refresh token is saved here; the access token read below exists only after the
        // first call.
        net.tokenRepository.saveRefreshToken(handler.api.verify(VerifyRequestDto(login.verificationHash, code)).refreshToken)
        // This first call is what produces the access token that is expired next.
        handler.runWithTokenRefreshing { handler.api.getUser(login.id) }
        val expired = net.tokenRepository.getAuthToken()!!.accessToken
        net.server.expireAccessTokens()

        val user = handler.runWithTokenRefreshing { handler.api.getUser(login.id) }

        assertEquals("ann@example.com", user.email)
        // A new access token must have replaced the expired one.
        assertNotEquals(expired, net.tokenRepository.getAuthToken()!!.accessToken)
    }
}
