/*
 * Passes a row click to the owning adapter's selection listener, and first records whether that
 * selection may animate.
 */
package app.mapstyle.adapter

import android.view.View
import world.skratch.app.services.manager.maptheme.model.MapStyle
import world.skratch.app.services.purchase.model.LockableFeature

class StyleClickListener(
    private val holder: MapStyleAdapter.StyleViewHolder,
    private val feature: LockableFeature<MapStyle>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only an unlocked selection animates the scroll
        holder.adapter.animateScroll = !feature.isLocked
        holder.adapter.itemSelectionListener(feature)
    }
}
