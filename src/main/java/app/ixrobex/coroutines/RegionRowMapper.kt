/*
 * Wraps a markable region in a region selection row, used as a function value in sequence maps;
 * the argument must be a MarkRegion or the cast throws.
 */
package app.ixrobex.coroutines

import app.places.territory.model.Selection
import world.skratch.app.services.manager.places.model.markable.MarkRegion
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.places.Region

object RegionRowMapper : (MarkablePlace<Region>) -> Selection.RegionSelection {
    override fun invoke(mPlace: MarkablePlace<Region>): Selection.RegionSelection {
        return Selection.RegionSelection(mPlace as MarkRegion)
    }
}
