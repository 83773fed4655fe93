/*
 * Shows achievement items in a RecyclerView: header items become a title row with a progress
 * figure, and every other item becomes a city row with an icon and a name. getItemViewType tags
 * each item as 0 or 1, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * that row from the item at the same position. The caller must set items and displayMode before
 * rows are bound, because the adapter never notifies itself when they change.
 */
package app.achievements.ixrania.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.achievements.ixrania.container.model.AchievementRcItem
import app.achievements.ixrania.container.model.AchievementRcListData
import app.achievements.ixrania.container.model.AchievementRcListHeader
import app.achievements.ui.ProgressDisplayMode
import world.skratch.app.R
import app.ui.view.loadImage
import app.ui.view.inflate

class IxraNiaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<AchievementRcItem>? = null
    /**
     * Decides whether header rows show ratioText or percentText; a change only affects rows bound
     * after it.
     */
    var displayMode: ProgressDisplayMode = ProgressDisplayMode.MODE_NUMBER

    override fun getItemCount() = items?.size ?: 0
    override fun getItemViewType(position: Int): Int {
        // RecyclerView only asks for positions below getItemCount, so items is non-null whenever
        // this runs.
        return when (items!![position]) {
            is AchievementRcListHeader -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CityViewHolder){
            // Assumes that every item which is not a header is an AchievementRcListData.
            val item = items!![position] as AchievementRcListData
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgACIcon)
                .loadImage(item.iconRes ?: R.drawable.ic_location, R.drawable.ic_location)
            holder.itemView.findViewById<TextView>(R.id.tvACCity).text = item.name
        } else if (holder is HeaderViewHolder) {
            val item = items!![position] as AchievementRcListHeader
            holder.itemView.findViewById<TextView>(R.id.tvARCHName).also {
                // The header title is always the rc_cities string, whatever the header item holds.
                it.text = it.context.applicationContext.getString(R.string.rc_cities)
            }
            holder.itemView.findViewById<TextView>(R.id.tvARCHRatio).also {
                if (displayMode == ProgressDisplayMode.MODE_NUMBER) {
                    it.text = item.ratioText
                } else {
                    it.text = item.percentText
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> CityViewHolder(parent.inflate(R.layout.row_achievements_city))
            else -> HeaderViewHolder(parent.inflate(R.layout.row_achievements_rc_header))
        }
    }

    inner class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
