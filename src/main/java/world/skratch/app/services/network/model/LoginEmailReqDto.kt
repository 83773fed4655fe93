/*
 * Data class that wraps a single non-null email string.
 */
package world.skratch.app.services.network.model

data class LoginEmailReqDto(val email: String)
