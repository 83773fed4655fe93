/*
 * Pairs a region with its COVID open state so that a list can show one entry for each region.
 */
package app.covid.usastates.model

import world.skratch.app.services.manager.covid.model.CovidOpenState
import world.skratch.app.services.manager.places.model.places.Region

data class CovidUsaStateOpenState(
    val place: Region,
    val covidOpenState: CovidOpenState
)
