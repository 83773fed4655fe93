/*
 * Opens the device's email app when invoked as a no-argument callback, and does nothing when the
 * fragment has no activity.
 */
package app.signup.callbacks

import android.content.Intent

class OpenEmailClientAction(val fragment: SignUpCredentialsFragment) : () -> Unit {

    override fun invoke() {
        fragment.activity?.let { activity ->
            try {
                val emailAppIntent =
                        Intent(Intent.ACTION_MAIN).apply {
                            addCategory(Intent.CATEGORY_APP_EMAIL)
                            // NEW_TASK starts the email app in its own task. If no email app can
                            // handle the intent, startActivity throws and the error is swallowed
                            // below.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                activity.startActivity(emailAppIntent)
            } catch (exception: Exception) {
                // Ignored when no email app can be opened
            }
        }
    }
}
