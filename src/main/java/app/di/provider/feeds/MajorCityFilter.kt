/*
 * Predicate that keeps only cities whose cityType is MAJOR when filtering a city sequence.
 */
package app.di.provider.feeds

import world.skratch.app.services.manager.places.model.places.City
import world.skratch.app.services.manager.places.model.places.CityType

object MajorCityFilter : (City) -> Boolean {
    override fun invoke(city: City) = city.cityType == CityType.MAJOR
}
