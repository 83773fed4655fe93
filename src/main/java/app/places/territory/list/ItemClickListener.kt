/*
 * Turns a row click into a selection call on the adapter's listener, chosen by the type of the
 * item's place.
 */
package app.places.territory.list

import android.view.View
import app.places.territory.model2.TerritoryChooserItem
import world.skratch.app.services.manager.places.model.places.Region
import world.skratch.app.services.manager.places.model.places.Territory

class ItemClickListener(
    val holder: TerritoryAdapter.ItemViewHolder,
    val item: TerritoryChooserItem) : View.OnClickListener {

        override fun onClick(view: View?) {
            val place = item.place
            // Territories pass the whole item and regions pass only the place; any other place
            // type is ignored.
            if (place is Territory) {
                holder.adapter.listener.onTerritoryClicked(item)
            } else if (place is Region) {
                holder.adapter.listener.onRegionClicked(place)
            }
        }
    }
