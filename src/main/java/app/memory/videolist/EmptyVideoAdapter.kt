/*
 * Fills a list with ten placeholder rows of the empty video layout and binds no data; its bind
 * step only casts the holder, which fails for holders not made here.
 */
package app.memory.videolist

import app.ui.view.inflate
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import world.skratch.app.R

class EmptyVideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as EmptyViewHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.inflate(R.layout.row_memory_video_empty)
        return EmptyViewHolder(inflater)
    }

    override fun getItemCount(): Int = 10

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
