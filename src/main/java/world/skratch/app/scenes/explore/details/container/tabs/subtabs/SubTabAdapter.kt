/*
 * RecyclerView adapter for the sub-tab strip that works like the tab adapter but does not dim
 * unavailable items. A click runs SubTabSelectAction, which asks the holder to pass its adapter
 * position to onItemSelected. The row whose position equals selectedIndex is drawn as current.
 * Changing items or selectedIndex sends no notification from here, so the owner must rebind.
 */
package world.skratch.app.scenes.explore.details.container.tabs.subtabs

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.row_explore_tab_sub.view.*
import app.ui.view.inflate
import app.ui.view.onClick
import world.skratch.app.R
import world.skratch.app.scenes.explore.details.container.tabs.main.model.ExploreTabItem

class SubTabAdapter(private val onItemSelected:(Int)->Unit) : RecyclerView.Adapter<SubTabAdapter.SubTabViewHolder>() {

    var items:List<ExploreTabItem>? = null
    var selectedIndex:Int = 0

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: SubTabViewHolder, position: Int) {
        // A null list yields zero items, so binding never reaches this line while items is null.
        val info = items!![position]
        holder.itemView.onClick(action = SubTabSelectAction(holder, info))
        holder.itemView.exploreSubTabItemView.exploreTabItem = info
        holder.itemView.exploreSubTabItemView.current = holder.adapterPosition == selectedIndex
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubTabViewHolder {
        return SubTabViewHolder(parent.inflate(R.layout.row_explore_tab_sub))
    }

    inner class SubTabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun select() {
            onItemSelected(adapterPosition)
        }
    }
}
