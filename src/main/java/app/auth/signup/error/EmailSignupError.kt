/*
 * Builds an app exception for email signup, with title and details read from string resources.
 */
package app.auth.signup.error

import android.content.Context
import error.BaseAppException
import world.skratch.app.R

class EmailSignupError(context: Context) : BaseAppException(
    title = context.getString(R.string.signup_error_email_title),
    details = context.getString(R.string.signup_error_email_message)
)
