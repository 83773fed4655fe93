/*
 * Stores one AuthToken object in the repository's preference store under the key that
 * TokenRepository.getAuthToken reads back.
 */
package app.data.repository

import world.skratch.app.services.database.model.AuthToken

class SetAuthTokenCoroutine(
    private val tokenRepository: TokenRepository,
    private val authToken: AuthToken
) {
    suspend operator fun invoke() {
        tokenRepository.sharedPreferences.putEncryptedObject("key_auth_token_encrypted", authToken)
    }
}
