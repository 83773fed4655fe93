/*
 * Immutable value holder for an id plus iat and exp Long fields.
 */
package world.skratch.app.services.database.model

data class AccessTokenData(
    val id: Long,
    val iat: Long,
    val exp: Long
)
