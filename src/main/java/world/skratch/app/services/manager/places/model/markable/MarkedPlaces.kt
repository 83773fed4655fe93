/*
 * Snapshot that groups simple places by visit mark, plus an optional current place id and
 * selection.
 */
package world.skratch.app.services.manager.places.model.markable

data class MarkedPlaces(
    val visitedPlaces: List<SimplePlace>,
    val wantVisitPlaces: List<SimplePlace>,
    val wilPlaces: List<SimplePlace>,
    val currentPlaceId: String?,
    val selectedPlace: SimplePlace?
)
