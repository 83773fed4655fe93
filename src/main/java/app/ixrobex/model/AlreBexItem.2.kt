package app.ixrobex.model

import world.skratch.app.services.manager.places.model.places.VisitedState

/**
 * One row in the territory list. territoryAlternativeName may be null, and search treats null as
 * having no alternative names.
 */
data class AlreBexItem(
    val territoryId: String,
    val flagAssetName: String,
    val territoryName: String,
    val territoryNormalizedName: String,
    val territoryAlternativeName: List<String>?,
    val isCurrentLocation: Boolean,
    val visitedState: VisitedState
)
