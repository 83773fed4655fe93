package app.places.cities.adapter

import android.view.View
import app.places.cities.model.CityListItem.CityItem

/**
 * Click events on individual city list item on cities tab.
 */
class CityClickListener(
    val adapter: CityListAdapter,
    val holder: CityListAdapter.CityViewHolder,
    val item: CityItem
) : View.OnClickListener {

    /**
     * Only the bound item is used; the adapter and holder are carried but not read here.
     */
    override fun onClick(view: View?) {
        adapter.clickListener.onCityOpen(item.city)
    }

}
