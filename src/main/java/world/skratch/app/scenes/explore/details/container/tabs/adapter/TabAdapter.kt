/*
 * RecyclerView adapter for the top-level tab strip. Each bound row gets a TabSelectAction, which
 * asks its holder to pass its adapter position to onItemSelected; the adapter never changes
 * selectedIndex itself. The row whose position equals selectedIndex is drawn as current. Setting
 * items or selectedIndex sends no notification from here, so the owner has to trigger a rebind.
 */
package world.skratch.app.scenes.explore.details.container.tabs.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.row_explore_tab.view.*
import app.ui.view.inflate
import app.ui.view.onClick
import world.skratch.app.R
import world.skratch.app.scenes.explore.details.container.tabs.main.model.ExploreTabItem

class TabAdapter(private val onItemSelected:(Int)->Unit) : RecyclerView.Adapter<TabAdapter.TabViewHolder>() {

    var items:List<ExploreTabItem>? = null
    var selectedIndex:Int = 0

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        // A null list gives a count of 0, so no row gets bound while items is null.
        val info = items!![position]
        holder.itemView.onClick(true, TabSelectAction(holder, info))
        holder.itemView.exploreTabItemView.exploreTabItem = info
        holder.itemView.exploreTabItemView.current = holder.adapterPosition == selectedIndex
        // Unavailable tabs are only dimmed; the click action is still attached, so they still
        // report selection.
        holder.itemView.exploreTabItemView.alpha = if (info.isAvailable) 1f else 0.5f
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        return TabViewHolder(parent.inflate(R.layout.row_explore_tab))
    }

    inner class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun select() {
            onItemSelected(adapterPosition)
        }
    }
}
