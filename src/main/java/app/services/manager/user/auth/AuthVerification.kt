/*
 * Pairs a verification code with its hash as a plain value.
 */
package app.services.manager.user.auth

data class AuthVerification(val code: String, val hash: String)
