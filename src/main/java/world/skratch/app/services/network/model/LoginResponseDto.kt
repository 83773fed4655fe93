/*
 * Holds a numeric id, a verification hash string and a boolean new flag.
 */
package world.skratch.app.services.network.model

data class LoginResponseDto(val id: Long, val verificationHash: String, val new: Boolean)
