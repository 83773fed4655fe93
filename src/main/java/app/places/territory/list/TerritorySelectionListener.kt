/*
 * Callbacks for row selection, one for territory items and one for regions.
 */
package app.places.territory.list

import app.places.territory.model2.TerritoryChooserItem
import world.skratch.app.services.manager.places.model.places.Region

interface TerritorySelectionListener {
    fun onTerritoryClicked(item: TerritoryChooserItem?)
    fun onRegionClicked(region: Region)
}
