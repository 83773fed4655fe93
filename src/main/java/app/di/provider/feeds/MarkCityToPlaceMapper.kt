/*
 * Function object that unwraps each MarkCity to the City held in its place property.
 */
package app.di.provider.feeds

import world.skratch.app.services.manager.places.model.markable.MarkCity
import world.skratch.app.services.manager.places.model.places.City

object MarkCityToPlaceMapper : (MarkCity) -> City {
    override fun invoke(city: MarkCity) = city.place
}
