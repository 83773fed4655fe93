/*
 * Shows memory items as rows with a Glide thumbnail, a play state icon, a date and a video marker,
 * and keeps one selected row whose card stays slid up. SwipeTouchListener drags a card and, on
 * release, asks updateSelection to record the new position and slide the earlier selected row
 * back. onBindViewHolder restores each recycled row's slide from selectedPosition. Rows come from
 * the public items list.
 */
package app.memory.videolist

import app.ui.view.inflate
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.animation.animateTranslationY
import app.animation.getShortAnimationDuration
import app.memory.model.MemoryItem
import app.memory.model.PlaybackState
import app.ui.view.GlideRequestListener
import app.ui.view.showGone
import world.skratch.app.R
import world.skratch.app.scenes.view.GradientView
import com.bumptech.glide.RequestManager

class MemoryVideoAdapter(
    val glide: RequestManager,
    val recyclerView: RecyclerView,
    val itemClickListener: ItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Slide distance in pixels, made of two appMargin16 sizes plus one mediumIcon size; with 16 px
     * margins and a 24 px icon it is 56 px.
     */
    val swipeThreshold =
        recyclerView.resources.getDimension(R.dimen.appMargin16) + recyclerView.resources.getDimension(R.dimen.appMargin16) + recyclerView.resources.getDimension(R.dimen.mediumIcon)
    /**
     * Adapter position of the slid-up row, or null when no row is slid up.
     */
    var selectedPosition: Int? = null
    val interpolator = AccelerateDecelerateInterpolator()
    val items = arrayListOf<MemoryItem>()

    companion object {

        // Collapses the previously selected row, then remembers the new selection.
        @JvmStatic
        fun updateSelection(adapter: MemoryVideoAdapter, position: Int?) {
            // Equal positions do nothing, so repeated MOVE events in one drag don't restart the
            // collapse.
            if (adapter.selectedPosition != position) {
                adapter.selectedPosition?.let {
                    // Only a row still laid out is animated; a row off screen is reset by the
                    // selectedPosition check when it is next bound.
                    adapter.recyclerView.findViewHolderForAdapterPosition(it)?.let { vh -> (vh as? VideoViewHolder)?.animateSwipe(false) }
                }
                adapter.selectedPosition = position
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as VideoViewHolder
        val item = items[position]
        // Listeners are set on every bind, so a recycled view reports the item at its current
        // position.
        holder.itemView.apply {
            this.findViewById<CardView>(R.id.cardContent)
                .setOnClickListener { itemClickListener.onItemClick(item) }
            this.findViewById<FrameLayout>(R.id.binLayout)
                .setOnClickListener { itemClickListener.onItemLongClick(item) }
            val imgThumbnail = this.findViewById<ImageView>(R.id.imgThumbnail)
            val gradientView = this.findViewById<GradientView>(R.id.gradientView)
            val request = glide.asBitmap().load(item.path)
            val requestListener = GlideRequestListener { color ->
                this.findViewById<GradientView>(R.id.gradientView).mainColor = color
            }
            // The listener is attached before into() so that it sees this load.
            request.listener(requestListener)
            request.into(imgThumbnail)
            this.findViewById<AppCompatImageView>(R.id.imgPlayPause)
                .showGone(item.playingState != PlaybackState.IDLE)
            // Any state other than PLAYING shows the play icon.
            this.findViewById<AppCompatImageView>(R.id.imgPlayPause).setImageResource(
                if (item.playingState == PlaybackState.PLAYING) {
                    R.drawable.ic_pause
                } else {
                    R.drawable.ic_play
                }
            )
            this.findViewById<TextView>(R.id.tvDate).text = item.createdAt
            gradientView.showGone(item.createdAt != null)
            this.findViewById<AppCompatImageView>(R.id.imgVideoIcon).showGone(item.isVideo)
            this.findViewById<CardView>(R.id.cardContent)
                .setOnTouchListener(SwipeTouchListener(viewHolder, item))

            // Holders are reused, so each bind slides the card up for the selected position and
            // back to rest for every other position.
            viewHolder.animateSwipe(holder.adapterPosition == selectedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.inflate(R.layout.row_memory_video)
        return VideoViewHolder(inflater)
    }

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The card's y minus the finger's raw Y at touch down, so during a drag rawY plus this
         * value gives the card's new y.
         */
        var downY = 0f
        var cardTranslation = 0f

        val adapter: MemoryVideoAdapter
            get() = this@MemoryVideoAdapter

        fun animateSwipe(isSelected: Boolean) {
            // Negative, since selection moves the card up.
            val destination = if (isSelected) {
                (-swipeThreshold)
            } else {
                0f
            }
            itemView.findViewById<CardView>(R.id.cardContent).animateTranslationY(
                destination,
                itemView.context.getShortAnimationDuration()
            )
                .apply {
                    this.interpolator = this@MemoryVideoAdapter.interpolator
                }
                .start()
        }
    }
}
