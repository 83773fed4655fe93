/*
 * Groups token storage over one preference store. The auth token is read directly. Each other
 * operation builds a one-shot helper, invokes it at once, and reaches back through the internal
 * store.
 */
package app.data.repository

import app.encryption.AppEncryptionHandler
import app.storage.PreferenceStore
import world.skratch.app.services.database.model.AuthToken

class TokenRepository (
    internal val sharedPreferences: PreferenceStore,
    private val appEncryptionHandler: AppEncryptionHandler
){
    fun getAuthToken(): AuthToken? =
        sharedPreferences.getEncryptedObject("key_auth_token_encrypted", AuthToken::class.java)

    suspend fun saveAuthToken(authToken: AuthToken) = SetAuthTokenCoroutine(this, authToken)()

    suspend fun getRefreshToken(): String? = GetRefreshTokenCoroutine(this)()

    suspend fun saveRefreshToken(refreshToken: String) = SaveTokensBlock(this, refreshToken)()
}
