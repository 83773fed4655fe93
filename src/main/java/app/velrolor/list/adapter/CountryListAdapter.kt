/*
 * Shows a list of Territory2 rows, each with a flag image, the territory name and a
 * current-location marker, and reports taps as territory ids. The rows live in items. update diffs
 * the old list against the new one, replaces items, then dispatches the changes so RecyclerView
 * redraws only the rows that changed.
 */
package app.velrolor.list.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.places.diff.SimpleItemDiffCallback
import app.places.territory.model.Territory2
import app.ui.view.showGone
import app.ui.view.inflate
import app.ui.view.loadImage
import com.bumptech.glide.RequestManager
import kotlinx.android.synthetic.main.row_mark_territory_rc.view.*
import world.skratch.app.R

class CountryListAdapter(
    private val requestManager: RequestManager,
    val itemSelectedListener: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<Territory2> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = rawHolder as CountryViewHolder

        val item: Territory2 = items[position]

        with(holder.itemView) {
            // A new listener is set on every bind, so a recycled row reports the item it now shows
            // rather than the one it showed before.
            setOnClickListener(CountryClickListener(holder, item, this@CountryListAdapter))

            imgFlagMTRC.loadImage(
                image = item.flagAssetName ?: "",
                placeholder = R.drawable.ic_flag_placeholder,
                glide = requestManager,
                radius = 75
            )

            tvCountryMTRC.text = item.territoryName

            tvCurrentCountryMTRC.showGone(item.isCurrentLocation)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CountryViewHolder(parent.inflate(R.layout.row_mark_territory_rc))

    inner class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    fun update(list: List<Territory2>?) {
        // The diff is computed before items is cleared, because the callback is given the live
        // items list as the old side. A null list is treated as empty and clears the adapter.
        val diff = DiffUtil.calculateDiff(SimpleItemDiffCallback(items, list.orEmpty()))
        items.clear()
        items.addAll(list.orEmpty())
        diff.dispatchUpdatesTo(this)
    }
}
