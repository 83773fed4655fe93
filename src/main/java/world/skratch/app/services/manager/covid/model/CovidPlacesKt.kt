/*
 * Classifies a territory id against a CovidPlaces, defaulting to NO_DATA when no list holds it.
 */
@file:JvmName("CovidPlacesKt")

package world.skratch.app.services.manager.covid.model

/**
 * Determine the open state for a [territoryId]
 *
 */
fun CovidPlaces.getOpenState(territoryId: String) = when {
    // Origin wins even if the id is also listed elsewhere.
    originId == territoryId -> CovidOpenState.ORIGIN_COUNTRY
    openIds.contains(territoryId) -> CovidOpenState.OPEN
    closedIds.contains(territoryId) -> CovidOpenState.CLOSED
    else -> CovidOpenState.NO_DATA
}
