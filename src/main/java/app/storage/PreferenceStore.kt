/*
 * Wraps one private SharedPreferences file, chosen by prefsName, with typed accessors. The object
 * variants serialize to JSON with Gson and then store it through the string variants. The
 * encrypted variants pass that string through AppEncryptionHandler before storing it.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.encryption.AppEncryptionHandler
import com.google.gson.Gson

open class PreferenceStore(
    context: Context,
    val gson: Gson,
    private val encryptionHandler: AppEncryptionHandler
) {

    // region variables

    open val prefsName = "world.skratch.app.user"

    /**
     * Runs during base construction, so an overriding prefsName must be a getter; an override
     * backed by a field would still be unset here.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    // endregion

    // region interface

    fun getString(key: String): String? =
        preferences.getString(key, null)

    /**
     * A null value removes the key; edit applies the write asynchronously.
     */
    fun putString(key: String, value: String?) {
        preferences.edit { putString(key, value) }
    }

    fun getBoolean(key: String, default: Boolean): Boolean =
        preferences.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit { putBoolean(key, value) }
    }

    fun <T> getObject(key: String, clazz: Class<T>): T? =
        getString(key)?.let { gson.fromJson(it, clazz) }

    /**
     * A null object is stored as the JSON text "null" rather than removed, and getObject turns it
     * back into null; the encrypted variant behaves the same way.
     */
    fun putObject(key: String, obj: Any?) {
        putString(key, gson.toJson(obj))
    }

    fun getEncryptedString(key: String): String? =
        getString(key)?.let { encryptionHandler.decrypt(it) }

    fun putEncryptedString(key: String, value: String?) {
        putString(key, value?.let { encryptionHandler.encrypt(it) })
    }

    fun <T> getEncryptedObject(key: String, clazz: Class<T>): T? =
        getEncryptedString(key)?.let { gson.fromJson(it, clazz) }

    fun putEncryptedObject(key: String, obj: Any?) {
        putEncryptedString(key, gson.toJson(obj))
    }

    open fun clear() {
        preferences.edit { clear() }
    }

    // endregion

}
