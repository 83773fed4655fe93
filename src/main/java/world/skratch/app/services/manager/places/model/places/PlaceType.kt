/*
 * Enumerates three place kinds: territory, region and city.
 */
package world.skratch.app.services.manager.places.model.places

enum class PlaceType {
    TERRITORY,
    REGION,
    CITY,
}
