/*
 * Reads a place's visited state by id; null when places aren't loaded or the id is unknown.
 */
package app.places.manager

import world.skratch.app.services.manager.places.model.markable.VisitedState

internal fun BaseMarkPlacesManager<*>.getVisitedStateQuery(id: String): VisitedState? {
    return placesById?.get(id)?.visitedState
}
