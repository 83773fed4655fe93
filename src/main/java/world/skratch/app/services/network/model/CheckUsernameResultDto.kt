/*
 * Data class holding one flag that tells whether the username is taken.
 */
package world.skratch.app.services.network.model

data class CheckUsernameResultDto(val usernameTaken: Boolean)
