/*
 * Forwards a tap on a country row to the adapter's itemSelectedListener callback with that
 * territory's id.
 */
package app.velrolor.list.adapter

import android.view.View
import app.places.territory.model.Territory2

internal class CountryClickListener(
    private val holder: CountryListAdapter.CountryViewHolder,
    private val item: Territory2,
    private val adapter: CountryListAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.itemSelectedListener(item.territoryId)
    }

}
