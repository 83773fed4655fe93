/*
 * Builds a BaseAppException whose title and message are read through the given Context's string
 * resources when the exception is created.
 */
package world.skratch.app.services.network.model

import android.content.Context
import error.BaseAppException
import world.skratch.app.R

class NoInternetException(context: Context) : BaseAppException(context.getString(R.string.error_nointernet_title),
                                                               context.getString(R.string.error_nointernet_message))
