package world.skratch.app.services.manager.covid.model

/**
 * The details of when a test must be [timeInAdvanceNum]/[timeInAdvanceUnit]
 *
 * @param timeInAdvanceNum: Pre Entry Time In Advance Number
 * @param timeInAdvanceUnit: Pre Entry Time In Advance Unit
 */
data class CovidTestPreEntry(val timeInAdvanceNum: Int?, val timeInAdvanceUnit: String?)
