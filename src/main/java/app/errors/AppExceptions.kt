package app.errors

import android.content.Context
import error.BaseAppException
import error.GenericErrorException

/** The exception itself when it carries a user-facing text, else the generic error. */
fun Exception.toAppException(context: Context): BaseAppException = this as? BaseAppException ?: GenericErrorException(context)
