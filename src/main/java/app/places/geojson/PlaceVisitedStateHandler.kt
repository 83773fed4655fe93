/*
 * Turns a click on a city or region into visited-state marks. The place is marked through its own
 * manager, and when that mark returns no warning and the parent territory has no visited state
 * yet, the territory gets the same state. The four handlers differ only in which manager and state
 * they use. A null id returns null without any manager call, and any warning from the child mark
 * is returned to the caller.
 */
package app.places.geojson

import app.places.manager.MarkCitiesManager
import app.places.manager.MarkRegionManager
import app.places.manager.AlreBexManager
import world.skratch.app.services.manager.places.model.markable.VisitedState
import world.skratch.app.services.manager.places.model.warnings.MapWarning

class PlaceVisitedStateHandler(val territoryManager: AlreBexManager,
                               val regionManager: MarkRegionManager,
                               val citiesManager: MarkCitiesManager) {

    suspend fun onCityVisitedClicked(cityId: String?): MapWarning? {
        if (cityId == null) return null
        val countryTerritoryId = citiesManager.getParentTerritoryId(cityId)
        // The territory state is read before the city is marked, so the check below sees the
        // territory as it was before this click; if the lookup yields null, the territory mark
        // below is called with a null id.
        val territoryState = territoryManager.getMarkablePlace(countryTerritoryId)
        val markResult = citiesManager.markPlace(cityId, VisitedState.VISITED)
        // For example, marking a city VISITED without a warning in a territory with no state marks
        // the territory VISITED, but a territory already WANT_VISIT keeps that state.
        if (markResult == null && territoryState?.visitedState == null) {
            // Mark country as visited
            territoryManager.markPlace(territoryState?.place?.id, VisitedState.VISITED)
        }
        return markResult
    }

    suspend fun onCityWantVisitClicked(cityId: String?): MapWarning? {
        if (cityId == null) return null
        val countryTerritoryId = citiesManager.getParentTerritoryId(cityId)
        val territoryState = territoryManager.getMarkablePlace(countryTerritoryId)
        val markResult = citiesManager.markPlace(cityId, VisitedState.WANT_VISIT)
        if (markResult == null && territoryState?.visitedState == null) {
            // Mark country as want visited
            territoryManager.markPlace(territoryState?.place?.id, VisitedState.WANT_VISIT)
        }
        return markResult
    }

    suspend fun onRegionVisitedClicked(regionId: String?): MapWarning? {
        if (regionId == null) return null
        val countryTerritoryId = regionManager.getParentTerritoryId(regionId)
        val territoryState = territoryManager.getMarkablePlace(countryTerritoryId)
        val markResult: MapWarning? = regionManager.markPlace(regionId, VisitedState.VISITED)
        // As with cities, a warning from the region mark skips the territory mark.
        if (markResult == null && territoryState?.visitedState == null) {
            // Mark country as visited
            territoryManager.markPlace(territoryState?.place?.id, VisitedState.VISITED)
        }
        return markResult
    }

    suspend fun onRegionWantVisitClicked(regionId: String?): MapWarning? {
        if (regionId == null) return null
        val countryTerritoryId = regionManager.getParentTerritoryId(regionId)
        val territoryState = territoryManager.getMarkablePlace(countryTerritoryId)
        val markResult = regionManager.markPlace(regionId, VisitedState.WANT_VISIT)
        if (markResult == null && territoryState?.visitedState == null) {
            // Mark country as want visited
            territoryManager.markPlace(territoryState?.place?.id, VisitedState.WANT_VISIT)
        }
        return markResult
    }


}
