/*
 * Converts a markable place to a SimplePlace, mapping territoryId to parentId and dropping the
 * visit and selection marks.
 */
@file:JvmName("MarkedPlacesKt")

package world.skratch.app.services.manager.places.model.markable

import world.skratch.app.services.manager.places.model.places.BasePlace

fun <E : BasePlace> MarkablePlace<E>.toSimplePlace() =
    SimplePlace(
        placeId = place.id,
        parentId = place.territoryId,
        placeName = place.name,
        bounds = place.bounds,
        latLng = place.latlng,
    )
