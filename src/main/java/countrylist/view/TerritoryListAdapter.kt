/*
 * Shows a mixed list of header, country and placeholder rows in a RecyclerView and reports taps
 * through TerritoryActionListener. submitList replaces the shown elements and diffs the old list
 * against the new one, so only changed rows are redrawn. getItemViewType picks each row's kind
 * from its element's class. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills in header and country rows. Placeholder rows are inflated, but no data is bound into them.
 */
package countrylist.view

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.row_country_list.view.*
import kotlinx.android.synthetic.main.row_country_list_header.view.*
import world.skratch.app.R
import app.ui.view.getColorCompat
import app.ui.view.inflate
import app.ui.view.loadImage
import app.ui.view.showGone
import app.ui.territory.diff.TerritoryDiffCallback
import app.places.countrylist.model.CountryListElement
import world.skratch.app.scenes.places.countrylist.model.CountryListHeader
import world.skratch.app.scenes.places.countrylist.model.CountryListItem
import app.places.countrylist.model.CountryListPlaceholder

class TerritoryListAdapter(
    private val listener: TerritoryActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the last submitted list and is left empty when null is submitted.
     */
    private var allItems = mutableListOf<CountryListElement>()
    /**
     * Backs every position the adapter reports. getItemCount, getItemViewType and onBindViewHolder
     * all read it, so it must change only together with a notify or dispatch call.
     */
    private var displayedItems = mutableListOf<CountryListElement>()

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        // These values only need to be distinct from one another.
        private const val VIEW_TYPE_ITEM = 2
        private const val VIEW_TYPE_PLACEHOLDER_ITEMS = 1
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Used for placeholder rows, which onBindViewHolder leaves unbound.
     */
    inner class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return displayedItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any unknown view type falls back to the country row layout.
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(parent.inflate(R.layout.row_country_list_header))
            VIEW_TYPE_ITEM -> ItemViewHolder(parent.inflate(R.layout.row_country_list))
            VIEW_TYPE_PLACEHOLDER_ITEMS -> DividerViewHolder(parent.inflate(R.layout.row_country_list_divider))
            else -> ItemViewHolder(parent.inflate(R.layout.row_country_list))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder kind was chosen from the same position's element, so the casts below hold
        // only while displayedItems is unchanged.
        if (holder is HeaderViewHolder) {
            val headerItem = displayedItems[position] as CountryListHeader
            with(holder.itemView) {
                // The click sends the inverse of the current flag, so a header showing only
                // memories asks to show all rows, and the reverse.
                memorySwitcher.setOnClickListener { listener.onMemoriesToggled(!headerItem.showOnlyMemories) }
                tvTotalCount.text = "${context.getString(R.string.list_countries_total)} ${headerItem.totalCount}"
                memorySwitcher.showGone(headerItem.memorySwitcherVisible)
                // The switch is checked when all countries are shown, which is the opposite of
                // showOnlyMemories.
                memorySwitcher.setChecked(!headerItem.showOnlyMemories)
            }
        } else if (holder is ItemViewHolder) {
            val item = displayedItems[position] as CountryListItem
            with(holder.itemView) {
                setOnClickListener { listener.onItemClick(item) }

                imgCLAddMemory.setOnClickListener { listener.onAddMemoryClick(item) }

                tvCLTerritoryName.text = item.territoryName
                imgCLCurrentLocation.showGone(item.isCurrentCountry)
                val strokeColor =
                    context.getColorCompat(if (item.visitedState?.isVisited() == true) R.color.colorVisited else R.color.colorWantVisit)
                cardCLRing.backgroundTintList = ColorStateList.valueOf(strokeColor)
                // With no memories, the flag is shown and the add button appears only when
                // hasDetectedMemory is true. Otherwise the first memory's thumbnail and the count
                // are shown.
                if (item.memoryCount == 0) {
                    imgCLThumbnail.showGone(false)
                    imgCLFlag.showGone(true)
                    imgCLFlag.loadImage(item.flagAssetName ?: "", R.drawable.ic_flag_placeholder)
                    tvCLMemoryCount.showGone(false)
                    imgCLMemoryIcon.showGone(false)
                    imgCLAddMemory.showGone(item.hasDetectedMemory)
                } else {
                    imgCLFlag.showGone(false)
                    imgCLThumbnail.showGone(true)
                    imgCLThumbnail.loadImage(item.path)
                    tvCLMemoryCount.text = "${item.memoryCount}"
                    tvCLMemoryCount.showGone(true)
                    imgCLMemoryIcon.showGone(true)
                    imgCLAddMemory.showGone(false)
                }
                // Only the last row hides its divider. With 5 rows, only position 4 hides it.
                val showDivider = holder.adapterPosition != itemCount - 1
                viewCLDivider.showGone(showDivider)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any element that is neither a header nor a placeholder becomes a country row and is
        // later cast to CountryListItem.
        return when (displayedItems[position]) {
            is CountryListHeader -> VIEW_TYPE_HEADER
            is CountryListPlaceholder -> VIEW_TYPE_PLACEHOLDER_ITEMS
            else -> VIEW_TYPE_ITEM
        }
    }

    fun submitList(newList: List<CountryListElement>?) {
        allItems.clear()
        newList?.let { allItems.addAll(it) }

        // A null list empties the display with a full refresh instead of a diff.
        if (newList != null) {
            // Compute Diffs
            val diffCallback = TerritoryDiffCallback(displayedItems, newList)
            // The diff must run before displayedItems is cleared, because the callback was given
            // that same list object. Passing true asks DiffUtil to detect moved rows.
            val diffResult = DiffUtil.calculateDiff(diffCallback, true)

            // Update List and Apply Diffs
            displayedItems.clear()
            displayedItems.addAll(newList)
            // Updates are dispatched only after displayedItems holds the new list, so any
            // rebinding reads the new elements.
            diffResult.dispatchUpdatesTo(this)
        } else {
            displayedItems.clear()
            notifyDataSetChanged()
        }
    }
}
