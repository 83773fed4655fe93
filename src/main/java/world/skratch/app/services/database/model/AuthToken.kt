/*
 * Pairs an access token string with its AccessTokenData in one immutable value.
 */
package world.skratch.app.services.database.model

data class AuthToken(
    val accessToken: String,
    val data: AccessTokenData
)
