package app.storage

import android.content.Context
import app.encryption.AppEncryptionHandler
import com.google.gson.Gson

/**
 * [PreferenceStore] whose data is never cleared: [clear] does nothing
 * for this class.
 */
class PermanentPreferences(
    context: Context,
    gson: Gson,
    encryptionHandler: AppEncryptionHandler
) : PreferenceStore(context, gson, encryptionHandler) {

    // region variables

    override val prefsName: String
        get() = "world.skratch.app.permanent"

    // endregion

    // region interface

    override fun clear() {
        // no-op: permanent preferences are kept
    }

    // endregion
}
