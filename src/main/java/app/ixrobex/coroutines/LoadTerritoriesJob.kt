/*
 * Builds list entries from the territory manager's current territories, asking for each one
 * whether it is the current location. Returns null when no value is loaded.
 */
package app.ixrobex.coroutines

import app.places.territory.model.Territory2

internal class LoadTerritoriesJob(
        private val viewModel: IxroBexCitiesViewModel) {

    suspend fun execute(): List<Territory2>? {
        return viewModel.territoryManager.territories.value?.map { place ->
            Territory2(
                    place.place.id,
                    place.place.flagAssetName,
                    place.place.name,
                    isCurrentLocation = viewModel.territoryManager.isCurrentLocation(place.place.id))
        }
    }
}
