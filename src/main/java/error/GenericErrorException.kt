/*
 * Exception whose title and details come from the app's generic error string resources.
 */
package error

import android.content.Context
import world.skratch.app.R

class GenericErrorException(context: Context) : BaseAppException(
        context.getString(R.string.error_generic_title),
        context.getString(R.string.error_generic_message)
)
