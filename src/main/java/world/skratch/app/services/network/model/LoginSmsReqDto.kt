/*
 * Holds a phone number and a country, both as non-null strings.
 */
package world.skratch.app.services.network.model

data class LoginSmsReqDto(val number: String, val country: String)
