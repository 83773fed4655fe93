/*
 * Exception that carries a title and details, joined as "title - details".
 */
package error

abstract class BaseAppException(val title: String,
                                val details: String)
    : Exception("$title - $details")
