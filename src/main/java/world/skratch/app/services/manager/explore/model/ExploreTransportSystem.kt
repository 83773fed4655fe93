/*
 * Describes a transport system, its images and its city.
 */
package world.skratch.app.services.manager.explore.model

data class ExploreTransportSystem(val name: String?, val imageUrl: String?, val thumbnailUrl: String?, val city: ExploreTransportSystemCity?) {
  /**
   * Empty when the city or its name is null.
   */
  val cityName: String
    get() = city?.name ?: ""
}
