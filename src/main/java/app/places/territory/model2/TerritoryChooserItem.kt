/*
 * One chooser row: a place, optional extra label text and an optional COVID open state.
 */
package app.places.territory.model2

import world.skratch.app.services.manager.covid.model.CovidOpenState
import world.skratch.app.services.manager.places.model.places.BasePlace

data class TerritoryChooserItem(
    val place: BasePlace,
    val extraInfo: String?,
    val covidOpenState: CovidOpenState?
)
