/*
 * Binds a flat list of achievement items into two kinds of RecyclerView rows. Header rows show a
 * localized title and a progress text, and all other rows show an icon and a name. getItemViewType
 * returns 0 for headers and 1 otherwise, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the item back to its model. Callers set items and displayMode and then
 * notify the adapter themselves, because neither setter refreshes the rows.
 */
package app.achievements.regions.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.achievements.ui.ProgressDisplayMode
import app.ui.view.inflate
import app.ui.view.loadImage
import world.skratch.app.R
import app.achievements.regionscities.container.model.AchievementRcItem
import world.skratch.app.scenes.achievements.regionscities.container.model.AchievementRcListData
import world.skratch.app.scenes.achievements.regionscities.container.model.AchievementRcListHeader

class RegionListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When this is null there are no rows, since getItemCount returns 0. Every entry that is not a
     * header must be an AchievementRcListData, or the cast during binding throws.
     */
    var items: List<AchievementRcItem>? = null

    var displayMode: ProgressDisplayMode = ProgressDisplayMode.MODE_NUMBER

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class RegionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount() = items?.size ?: 0

    // Header rows use view type 0, region rows view type 1
    override fun getItemViewType(position: Int): Int {
        return when (items!![position]) {
            is AchievementRcListHeader -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RegionViewHolder -> {
                val data = items!![position] as AchievementRcListData
                // When iconRes is null the generic region drawable is used, and the same drawable
                // is also passed as loadImage's second argument.
                holder.itemView.findViewById<AppCompatImageView>(R.id.imgAROutline).loadImage(
                    data.iconRes ?: R.drawable.ic_region,
                    R.drawable.ic_region
                )

                holder.itemView.findViewById<TextView>(R.id.tvARTitle).text = data.name
            }
            is HeaderViewHolder -> {
                val data = items!![position] as AchievementRcListHeader

                holder.itemView.findViewById<TextView>(R.id.tvARCHName).text =
                    holder.itemView.context.applicationContext.getString(R.string.rc_regions)

                // MODE_NUMBER shows ratioText and every other mode shows percentText.
                holder.itemView.findViewById<TextView>(R.id.tvARCHRatio).text = if (displayMode == ProgressDisplayMode.MODE_NUMBER) {
                    data.ratioText
                } else {
                    data.percentText
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than 1 falls through to a header row.
            1 -> RegionViewHolder(parent.inflate(R.layout.row_achievements_region))
            else -> HeaderViewHolder(parent.inflate(R.layout.row_achievements_rc_header))
        }
    }
}
