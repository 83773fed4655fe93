/*
 * Reads the refresh token from the repository's preference store; the result may be null.
 */
package app.data.repository

class GetRefreshTokenCoroutine(private val tokenRepository: TokenRepository) {
    suspend operator fun invoke(): String? {
        return tokenRepository.sharedPreferences.getEncryptedString("key_refresh_token_encrypted")
    }
}
