/*
 * Data class that wraps a single nullable code string.
 */
package world.skratch.app.services.network.model

data class AddTripReqDto(val code: String?)
