/*
 * Serializable test requirement in which every field is nullable, so any part of the rule may be
 * absent.
 */
package app.covid.infopanel.model

import java.io.Serializable

data class CovidTestRule(
    val testType: String?,
	val preEntryTimeValue: Int?,
	val preEntryTimeUnit: String?,
	val arrivalValue: String?,
	val postEntryDays: Int?
): Serializable
