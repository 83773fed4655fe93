/*
 * Function object that writes a loaded list of major cities into the fragment's cities view.
 */
package explore.keyinfo.ui

import world.skratch.app.services.manager.places.model.places.City

class MajorCitiesCallback(private val fragment: ExploreKeyInfoFragment)
  : (List<City>) -> Unit {

  override fun invoke(cities: List<City>) {
    fragment.binding.exploreKeyInfoCitiesView.majorCities = cities
  }
}
