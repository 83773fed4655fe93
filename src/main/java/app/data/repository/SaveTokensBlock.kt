/*
 * Stores the given refresh token in the preference store under the key its reader uses.
 */
package app.data.repository

class SaveTokensBlock(private val tokenRepository: TokenRepository, private val refreshToken: String){
    suspend operator fun invoke(){
        tokenRepository.sharedPreferences.putEncryptedString("key_refresh_token_encrypted", refreshToken)
    }
}
