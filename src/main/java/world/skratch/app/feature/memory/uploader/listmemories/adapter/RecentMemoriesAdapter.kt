/*
 * Shows recent media as square Glide-loaded thumbnails, dimmed while loading.
 */
package world.skratch.app.feature.memory.uploader.listmemories.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.memory.uploader.media.model.RecentMediaItem
import com.bumptech.glide.Glide

/** The strip of media added in this session; a tap hands the item to [onClick]. */
class RecentMemoriesAdapter(private val onClick: (RecentMediaItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter; callers must request a refresh.
     */
    var items: List<RecentMediaItem> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        ImageView(parent.context).apply {
            val size = parent.resources.getDimensionPixelSize(world.skratch.app.R.dimen.mediumIcon)
            // Square cells of the mediumIcon size, cropped to fill; viewType is ignored.
            layoutParams = ViewGroup.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        Glide.with(holder.itemView).load(item.mediaPath).into(holder.itemView as ImageView)
        // Half opacity marks a loading item; the click listener is replaced on each bind so
        // recycled cells report their current item.
        holder.itemView.alpha = if (item.isLoading) 0.5f else 1f
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
