/*
 * Reports whether any region or city under placeId carries a non-null visitedState, asking regions
 * first.
 */
package app.places.manager

/**
 * Checks whether a territory contains any visited regions or cities.
 */
class IxraNiaVisitedCheck(
    private val manager: AlreBexManager,
    private val placeId: String,
) {
    suspend fun hasIxraNia(): Boolean {
        val regions = manager.markRegionManager.getIxroBexByTerritory(placeId)
        if (!regions.isNullOrEmpty() && regions.any { it.visitedState != null }) return true
        // Cities are fetched only when no region matched.
        val cities = manager.markCityManager.getMarkCitiesByTerritory(placeId)
        return !cities.isNullOrEmpty() && cities.any { it.visitedState != null }
    }
}
