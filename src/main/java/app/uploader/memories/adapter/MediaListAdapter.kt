/*
 * Adapts a list of media files to a grid with an optional header row before the items, so every
 * adapter position shifts by one while the header is on. The header is a centred TextView of type
 * 1. Media cells are centre-cropped ImageViews of type 0, loaded by Glide. Taps on media go to
 * onClick, and taps on the header go to callbacks.
 */
package app.uploader.memories.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.memory.uploader.media.model.MediaFile
import app.memory.uploader.media.model.VideoFile
import com.bumptech.glide.RequestManager
import world.skratch.app.R

/**
 * The uploader's media grid (view type 0); with [hasHeader] a first row opens the location filter, or
 * clears it while [filter] names a location.
 */
class MediaListAdapter(
    private val glide: RequestManager,
    private val onClick: (MediaFile) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting hasHeader notifies nothing by itself; call setMedia or a notify method afterwards.
     */
    var hasHeader = false
    var callbacks: MediaListCallbacks? = null
    var filter: String? = null
    var countryName: String? = null
    val items = ArrayList<MediaFile>()

    /**
     * Replaces the whole list; null leaves it empty. notifyDataSetChanged then rebinds every row,
     * header included.
     */
    fun setMedia(media: List<MediaFile>?) {
        items.clear()
        media?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    private val offset get() = if (hasHeader) 1 else 0

    override fun getItemCount() = items.size + offset

    override fun getItemViewType(position: Int) = if (position < offset) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 1) TextView(parent.context).apply { gravity = Gravity.CENTER }
        else ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        // Media cells are a third of the parent's width tall: at 1080 px wide, that is 360 px.
        val height = if (viewType == 1) ViewGroup.LayoutParams.WRAP_CONTENT else parent.width / 3
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (view is TextView) {
            // filter is both the header's label and its mode. While it is null, the header shows
            // the filter prompt and opens the filter; otherwise it shows the location and clears
            // the filter.
            view.text = filter ?: view.context.getString(R.string.uploader_filter_location)
            view.setOnClickListener { if (filter == null) callbacks?.onFilterClick() else callbacks?.onClearFilterClick() }
            return
        }
        // With the header on, position 0 is the header and position 3 shows items[2].
        val item = items[position - offset]
        glide.load(item.path).into(view as ImageView)
        // Video cells use their formatted duration as the content description; other cells use
        // their path.
        view.contentDescription = if (item is VideoFile) item.formattedDuration else item.path
        view.setOnClickListener { onClick(item) }
    }
}
