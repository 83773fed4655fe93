/*
 * Binds a nullable list of world-region items to RecyclerView rows, inflating one row layout for
 * each item. onBindViewHolder looks up each child view by id on every bind. It sets a click
 * handler that passes the bound item to the constructor callback, paints a diagonal gradient from
 * the item's UI colors, loads the outline image through the given Glide request manager, and fills
 * the texts and badge visibility. The list must be assigned before any row is bound, and whoever
 * replaces it must notify the adapter afterwards.
 */
package achievements.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import achievements.model.AchievementsWorldRegionListItem
import app.ui.view.inflate
import app.achievements.ui.startColor
import app.achievements.ui.endColor
import app.ui.view.loadImage
import app.ui.view.showGone
import world.skratch.app.R
import com.bumptech.glide.RequestManager

class WorldRegionAdapter(
    private val glide: RequestManager,
    private val itemClickListener: (AchievementsWorldRegionListItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means no rows, and getItemCount then reports 0. Assigning a new list does not refresh
     * the view by itself, so the fragment calls notifyDataSetChanged after each assignment.
     */
    var items: List<AchievementsWorldRegionListItem>? = null

    override fun getItemCount(): Int = items?.size ?: 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as WorldRegionViewHolder
        // The non-null assertion relies on getItemCount: a position is only bound while items
        // holds at least position + 1 entries.
        val item = items!![position]

        holder.itemView.run {

            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows rather than one it showed earlier.
            setOnClickListener {
                itemClickListener(item)
            }

            val contentLayout = findViewById<ConstraintLayout>(R.id.contentLayoutAW)
            // Clips the layout's children to the view's outline, so content cannot draw past its
            // shape.
            contentLayout.clipToOutline = true

            val gradientStartColor = item.achievementsUiItem.startColor
            val gradientEndColor = item.achievementsUiItem.endColor
            // TR_BL runs the gradient from the top-right to the bottom-left corner, with the start
            // color at the top-right.
            findViewById<View>(R.id.gradientView).background = GradientDrawable(
                GradientDrawable.Orientation.TR_BL,
                intArrayOf(gradientStartColor, gradientEndColor))

            val imgOutline = findViewById<ImageView>(R.id.imgOutline)

            imgOutline.loadImage(item.outlineRes, fitCenter = true, glide = glide)

            // The outline margins from the UI item are applied as padding, so the image is inset
            // within its own bounds instead of moving the view.
            findViewById<ImageView>(R.id.imgOutline).setPadding(
                item.achievementsUiItem.outlineLeftMargin,
                item.achievementsUiItem.outlineTopMargin,
                item.achievementsUiItem.outlineRightMargin,
                item.achievementsUiItem.outlineBottomMargin)

            findViewById<TextView>(R.id.tvContinentName).text = item.name
            findViewById<TextView>(R.id.tvPercent).text = item.percent.toString()
            findViewById<AppCompatImageView>(R.id.imgUnlockBadge).showGone(item.showBadge)

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        return WorldRegionViewHolder(
                parent.inflate(R.layout.row_achievements_worldregion))
    }

    inner class WorldRegionViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView)
}
