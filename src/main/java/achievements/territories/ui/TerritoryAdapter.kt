/*
 * Shows a mixed list of header and territory rows in a RecyclerView. getItemViewType tags each
 * position by the item's class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the item back and fills the row. Callers set items and displayMode
 * directly; nothing here calls a notify method, so the list only redraws when the caller triggers
 * it. Territory rows get a TerritoryClickListener, which reaches onTerritoryClick through the
 * holder.
 */
package achievements.territories.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import achievements.territories.model.AchievementsTerritory
import achievements.territories.model.AchievementsTerritoryHeader
import achievements.territories.model.TerritoryItem
import app.achievements.ui.ProgressDisplayMode
import app.ui.view.showGone
import app.ui.view.inflate
import app.ui.view.loadImage
import kotlinx.android.synthetic.main.row_achievements_territory.view.*
import kotlinx.android.synthetic.main.row_achievements_territory_header.view.*
import world.skratch.app.R
import com.bumptech.glide.RequestManager

class TerritoryAdapter(
    private val glide: RequestManager,
    val onTerritoryClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null counts as zero rows, but getItemViewType and onBindViewHolder treat it as non-null once
     * positions exist.
     */
    var items: List<TerritoryItem>? = null
    /**
     * MODE_NUMBER shows the header's countNumber; any other mode shows countPercent.
     */
    var displayMode = ProgressDisplayMode.MODE_NUMBER

    inner class TerritoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Owning adapter, reached by the row click listener
        val adapter: TerritoryAdapter
            get() = this@TerritoryAdapter
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a header is typed as a territory, and binding then casts it to
        // AchievementsTerritory.
        return if (items!![position] is AchievementsTerritoryHeader) {
            TYPE_HEADER
        } else {
            TYPE_TERRITORY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TerritoryViewHolder -> {
                val territory = items!![position] as AchievementsTerritory
                val v: View = holder.itemView
                // A new listener is set on every bind, so a recycled row does not keep the
                // previous territory.
                v.setOnClickListener(TerritoryClickListener(holder, territory))
                val imgFlag = v.imgFlag
                imgFlag.loadImage(territory.flagAssetName, R.drawable.ic_flag_placeholder, glide = glide, radius = 300)
                v.tvTitle.text = territory.name
                // The badge image and badge view follow showBadge; the arrow is shown by
                // hasChildren, but its colour follows showBadge.
                v.imgUnlockBadge.showGone(territory.showBadge)
                v.viewAchievements.showGone(territory.showBadge)
                v.imgChildState.showGone(territory.hasChildren)
                v.imgChildState.setImageResource(
                    if (territory.showBadge) R.drawable.ic_achievements_arrow_green else R.drawable.ic_achievements_arrow_blue
                )
                // The stroke follows hasChildren, even when showBadge has hidden this view.
                v.viewAchievements.setBackgroundResource(
                    if (territory.hasChildren) R.drawable.achievements_badge_stroke_children else R.drawable.achievements_badge_stroke
                )
            }
            is HeaderViewHolder -> {
                val header = items!![position] as AchievementsTerritoryHeader
                val v = holder.itemView
                v.tvTitleCountry.text = header.name
                v.tvCount.text = if (displayMode == ProgressDisplayMode.MODE_NUMBER) header.countNumber else header.countPercent
            }
        }
    }

    /**
     * Any view type other than TYPE_TERRITORY gets the header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_TERRITORY -> TerritoryViewHolder(parent.inflate(R.layout.row_achievements_territory))
            else -> HeaderViewHolder(parent.inflate(R.layout.row_achievements_territory_header))
        }

    companion object {
        /**
         * Must stay distinct, because onCreateViewHolder picks the layout by these values.
         */
        private const val TYPE_TERRITORY = 1
        private const val TYPE_HEADER = 0
    }
}
