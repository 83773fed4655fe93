/*
 * Labels matched against a city's raw type string to classify it.
 */
package world.skratch.app.services.manager.places.model.places

enum class CityType (val type: String) {
    MAJOR("Major City"),
    OTHER("Other City"),
}
