/*
 * Immutable value holding a region's string id and three integer fields.
 */
package world.skratch.app.services.manager.places.model.places

data class WorldRegion(
    val worldRegionId: String,
    val nameRes: Int,
    val fullNameRes: Int,
    val outlineRes: Int,
)
