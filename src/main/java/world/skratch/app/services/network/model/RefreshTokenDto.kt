/*
 * Data class that wraps one non-null refresh token string.
 */
package world.skratch.app.services.network.model

data class RefreshTokenDto(val refreshToken: String)
