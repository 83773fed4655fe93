/*
 * Immutable, serializable pair of a quarantine location and its duration text.
 */
package app.covid.infopanel.model

import java.io.Serializable

data class CovidQuarantineRule(val location: String, val duration: String) : Serializable {}
