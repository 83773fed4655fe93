package world.skratch.app.services.manager.covid.model

/**
 * The details of when to get test after entry
 *
 * @property days: Post Entry Testing Days
 */
data class CovidTestPostEntry(val days: List<Int>?)
