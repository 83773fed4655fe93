/*
 * Binds MarkRegion rows that show a name, an outline image and visit and want-visit toggle
 * buttons, and forwards taps to a RegionClickListener. The owner fills and diffs the public items
 * list and must notify the adapter after changing it. Every bind re-attaches the row and button
 * handlers, so a recycled row reports the region it now shows.
 */
package regions.list.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.onClick
import app.ui.view.inflate
import app.ui.view.loadImage
import world.skratch.app.R
import world.skratch.app.scenes.view.visitedstatebutton.VisitedStateButton
import world.skratch.app.services.manager.places.model.markable.MarkRegion
import world.skratch.app.services.manager.places.model.markable.VisitedState

class RegionListAdapter(
        private val listener: RegionClickListener
) : RecyclerView.Adapter<RegionListAdapter.RegionViewHolder>() {

    val items = ArrayList<MarkRegion>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        val item = items[position]
        val rowView = holder.itemView
        rowView.setOnClickListener(RegionItemClickListener(holder, item))
        rowView.findViewById<TextView>(R.id.tvRCRRegion).text = item.place.name
        val imgRegion = rowView.findViewById<ImageView>(R.id.imgRCRRegion)
        // Falls back to the generic region outline when the place has none
        imgRegion.loadImage(item.place.regionOutlineRes ?: R.drawable.ic_region, R.drawable.ic_region)
        // The visit and want-visit callbacks pass only the region id, while the row tap passes the
        // whole region.
        rowView.findViewById<VisitedStateButton>(R.id.btnRCRVisit).onClick(true) {
            listener.onVisitClick(item.place.id)
        }
        rowView.findViewById<VisitedStateButton>(R.id.btnRCRWantVisit).onClick(true) {
            listener.onWantVisitClick(item.place.id)
        }

        // A null visitedState leaves both buttons inactive. The want-visit button is active only
        // for WANT_VISIT.
        rowView.findViewById<VisitedStateButton>(R.id.btnRCRVisit).setActive(item.visitedState?.isVisited ?: false)
        rowView.findViewById<VisitedStateButton>(R.id.btnRCRWantVisit).setActive(item.visitedState == VisitedState.WANT_VISIT)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        return RegionViewHolder(parent.inflate(R.layout.row_rc_regions))
    }

    /**
     * Holds no cached views, so each bind looks its views up with findViewById.
     */
    inner class RegionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class RegionItemClickListener(
            private val holder: RegionViewHolder,
            private val region: MarkRegion
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            listener.onRegionOpen(region)
        }
    }
}
