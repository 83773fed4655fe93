/*
 * Forwards a tap on a region row to the adapter's RcItemListener as onRegionSelected, with the id
 * of the region's place.
 */
package app.velrolor.list.adapter

import android.view.View
import app.places.territory.model.Selection

internal class RegionClickListener(
    private val holder: RcListAdapter.RegionViewHolder,
    private val item: Selection.RegionSelection,
    private val adapter: RcListAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.itemSelectedListener.onRegionSelected(this.item.region.place.id)
    }
}
