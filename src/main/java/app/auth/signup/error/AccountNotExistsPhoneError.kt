/*
 * Builds an app exception from the Context's string resources, sharing its title with the email
 * variant but using phone-specific details.
 */
package app.auth.signup.error

import android.content.Context
import error.BaseAppException
import world.skratch.app.R

class AccountNotExistsPhoneError(context: Context) : BaseAppException(
    title = context.getString(R.string.signup_error_accountnotexists_title),
    details = context.getString(R.string.signup_error_accountnotexists_message_phone)
)
