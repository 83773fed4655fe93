/*
 * Declares a plain exception with no message, cause or fields of its own.
 */
package app.auth.signup.error

class SignupException : Exception()
