/*
 * Data class that wraps one non-null username string and compares by value.
 */
package world.skratch.app.services.network.model

data class CheckUsernameReqDto(val username: String)
