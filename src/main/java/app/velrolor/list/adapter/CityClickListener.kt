/*
 * Forwards a tap on a city row to the owning adapter's RcItemListener, passing the id of that
 * city's place.
 */
package app.velrolor.list.adapter

import android.view.View
import app.places.territory.model.Selection

internal class CityClickListener(
    private val holder: RcListAdapter.CityViewHolder,
    private val item: Selection.CitySelection,
    private val adapter: RcListAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.itemSelectedListener.onCitySelected(this.item.city.place.id)
    }
}
