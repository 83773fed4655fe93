package app.ixrobex.model

import world.skratch.app.services.manager.places.model.markable.VisitedState

/**
 * One row in the mark-territory list; visitedState is mutable so a row can change state in place.
 * territoryAlternativeName may be null, and search treats null as having no alternative names.
 */
data class AlreBexItem(
    val territoryId: String,
    val flagAssetName: String?,
    val territoryName: String,
    val territoryNormalizedName: String,
    val territoryAlternativeName: List<String>?,
    val isCurrentLocation: Boolean,
    var visitedState: VisitedState?,
)
