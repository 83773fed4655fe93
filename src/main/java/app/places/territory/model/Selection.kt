/*
 * Models one row of the search results: no selection, a region, a city or a plain title string.
 */
package app.places.territory.model

import world.skratch.app.services.manager.places.model.markable.MarkCity
import world.skratch.app.services.manager.places.model.markable.MarkRegion

sealed class Selection {
    object NoSelection : Selection()

    class RegionSelection(val region: MarkRegion) : Selection()
    class CitySelection(val city: MarkCity) : Selection()
    class TitleSelection(val title: String) : Selection()
}
