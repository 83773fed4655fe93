/*
 * Click callback that forwards the id of the view's current City to the section's listener; with
 * no city, id or listener it does nothing.
 */
package app.explore.keyinfo.cities

import world.skratch.app.scenes.explore.details.keyinfo.view.cities.ExploreKeyInfoSectionCitiesView
import world.skratch.app.services.manager.places.model.places.City

class MajorCityClickAction(
    private val majorCityView: MajorCityView,
    city: City,
    private val citiesView: ExploreKeyInfoSectionCitiesView
) : () -> Unit {
    override fun invoke() {
        val id = majorCityView.city?.id
        id?.apply { citiesView.onCityClickedListener?.invoke(this) }
    }
}
