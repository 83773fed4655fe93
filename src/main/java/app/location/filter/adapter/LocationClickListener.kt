/*
 * Forwards a row click to the owning adapter's callback, passing that row's territory name as the
 * filter value.
 */
package app.location.filter.adapter

import android.view.View
import app.location.filter.model.FilterLocationItem

class LocationClickListener(
    private val viewHolder: LocationFilterAdapter.LocationViewHolder,
    private val item: FilterLocationItem
) : View.OnClickListener {
    override fun onClick(view: View?) {
        viewHolder.adapter.clickListener.invoke(item.territoryName)
    }

}
