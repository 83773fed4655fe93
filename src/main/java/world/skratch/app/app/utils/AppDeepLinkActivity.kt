/*
 * Handles an incoming deep link and always finishes right away, so it never shows its own UI. If
 * something is observing the verification LiveData, the link's query parameters are turned into an
 * AuthVerification and posted to that observer. If nothing is observing, MainActivity is started
 * in a fresh task instead.
 */
package world.skratch.app.app.utils

import app.util.inject
import android.content.Intent
import android.os.Bundle
import app.services.manager.user.auth.AuthVerification
import app.services.manager.user.auth.AuthVerificationLiveData
import javax.inject.Inject
import world.skratch.app.scenes.main.container.ui.MainActivity
import androidx.appcompat.app.AppCompatActivity

class AppDeepLinkActivity : AppCompatActivity() {

    @Inject
    lateinit var deepLinkManager: AuthVerificationLiveData

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so deepLinkManager is already set when the rest of
        // onCreate reads it.
        inject()
        super.onCreate(savedInstanceState)
        with(deepLinkManager) {
            if (verification.hasObservers()) {
                try {
                    intent.data?.let { data ->
                        val code = data.getQueryParameter("code") ?: return@let
                        // A missing "hash" throws here, and the empty catch below absorbs it, so
                        // again nothing is posted.
                        val hash = data.getQueryParameter("hash")!!
                        mutableVerification.postValue(AuthVerification(code, hash))
                    }
                } catch (err: Exception) {
                }
            } else {
                Intent(this@AppDeepLinkActivity, MainActivity::class.java).apply {
                    // CLEAR_TASK together with NEW_TASK leaves MainActivity as the only activity
                    // in its task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(this)
                }
            }
        }
        finish()
    }
}
