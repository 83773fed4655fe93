package app.util

import retrofit2.HttpException

/** True when this is an HTTP error response with the given status [code]. */
fun Exception.isHttpError(code: Int): Boolean = this is HttpException && code() == code
