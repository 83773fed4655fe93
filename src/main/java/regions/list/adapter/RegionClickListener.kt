/*
 * Callbacks a region row uses to report visit, want-visit and open taps.
 */
package regions.list.adapter

import world.skratch.app.services.manager.places.model.markable.MarkRegion

interface RegionClickListener {

    fun onVisitClick(regionId: String)
    fun onWantVisitClick(regionId: String)
    fun onRegionOpen(region: MarkRegion)
}
