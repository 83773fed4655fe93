/*
 * Passes a clicked territory's id to openTerritory; a null territory or null id is ignored.
 */
package app.ixralio.ui

import world.skratch.app.services.manager.places.model.places.Territory

class TerritoryClickHandler(val fragment: MainControllerFragment) : (Territory?) -> Unit {
    override fun invoke(place: Territory?) {
        place?.id?.let(fragment::openTerritory)
    }
}
