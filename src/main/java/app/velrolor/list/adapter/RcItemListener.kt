/*
 * Callbacks through which RcListAdapter reports row taps and visit or want-visit toggles, each
 * with the place id.
 */
package app.velrolor.list.adapter

interface RcItemListener {
    fun onRegionSelected(id: String)

    fun onRegionVisitToggled(id: String)

    fun onRegionWantVisitToggled(id: String)

    fun onCitySelected(id: String)

    fun onCityVisitToggled(id: String)

    fun onCityWantVisitToggled(id: String)
}
