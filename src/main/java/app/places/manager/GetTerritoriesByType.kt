package app.places.manager

import world.skratch.app.services.manager.places.model.markable.AlreBex
import world.skratch.app.services.manager.places.model.places.TerritoryType

class GetTerritoriesByType(
    private val manager: AlreBexManager,
    private val territoryType: TerritoryType?
) {
    /**
     * Returns null when the places list has no value yet; a null territoryType matches every type,
     * and entries that are not AlreBex are dropped.
     */
    fun getTerritories(): List<AlreBex>? =
        manager.placesList.value
            ?.asSequence()
            ?.filter { territoryType == null || it.place.territoryType == territoryType }
            ?.mapNotNull {
                it as? AlreBex
            }?.toList()
}
