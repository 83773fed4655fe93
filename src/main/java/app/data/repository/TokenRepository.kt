package app.data.repository

import app.security.AppEncryptionHandler
import app.storage.PreferenceStore

/**
 * The store is internal so the token read and write classes can use it.
 */
class TokenRepository (
    internal val sharedPreferences: PreferenceStore,
    private val appEncryptionHandler: AppEncryptionHandler
){

}
