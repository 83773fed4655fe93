/*
 * Exchanges the stored refresh token for a new auth token and saves it, running the repository
 * read and write on the IO dispatcher and the API call in the caller's context.
 */
package app.network.handler

import app.data.repository.TokenRepository
import app.network.api.AppApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import world.skratch.app.services.network.model.RefreshTokenDto

class RefreshTokenHandler(
    val tokenRepository: TokenRepository,
) {
    suspend fun refreshToken(api: AppApi) {
        val refreshToken = withContext(Dispatchers.IO) { tokenRepository.getRefreshToken() }
        val authToken = api.refreshToken(RefreshTokenDto(refreshToken ?: ""))

        withContext(Dispatchers.IO) {
            tokenRepository.saveAuthToken(authToken)
        }
    }
}
