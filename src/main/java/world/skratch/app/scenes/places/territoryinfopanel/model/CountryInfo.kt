package world.skratch.app.scenes.places.territoryinfopanel.model

import world.skratch.app.services.manager.places.model.markable.VisitedState

/**
 * Dataclass containing country information to be shown in panel.
 */
data class CountryInfo(
    val countryCode: String,
    val flagAssetName: String,
    val territoryName: String,
    val territoryOutlineRes: Int?,
    val isDisputed: Boolean,
    val hasMemories: Boolean,
    val isCurrentCountry: Boolean,
    var visitedState: VisitedState?
)
