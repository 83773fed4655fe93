/*
 * Diffs marked cities keyed by their place id, so a city present in both lists counts as changed
 * when its visitedState or isSelected differs.
 */
package app.map.diff

import world.skratch.app.services.manager.places.model.markable.MarkCity

class MarkCityDiffCallback(oldItems: List<MarkCity>?, newItems: List<MarkCity>?) :
    MapMarkerDiffCallback<MarkCity>(oldItems, newItems) {

    override fun keyOf(item: MarkCity): String {
        return item.place.id
    }

    override fun areContentsSame(oldItem: MarkCity, newItem: MarkCity): Boolean {
        return oldItem.visitedState == newItem.visitedState && oldItem.isSelected == newItem.isSelected
    }

}
