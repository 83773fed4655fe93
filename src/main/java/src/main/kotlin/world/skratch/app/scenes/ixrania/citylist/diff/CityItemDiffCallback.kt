/*
 * Tells a list differ how city rows changed between an old and a new snapshot. Rows match only
 * when their runtime classes match. Headers then match by title, cities by place id, and any two
 * dividers always match. City contents compare only visited state, so other field changes on the
 * same id go unnoticed. The payload carries the new title or visited state.
 */
package world.skratch.app.scenes.ixrania.citylist.diff

import app.ui.navigation.ListDiffCallback
import app.places.cities.model.CityListItem
import app.places.cities.model.CityListItem.CityItem
import app.places.cities.model.CityListItem.DividerItem
import app.places.cities.model.CityListItem.HeaderItem

class CityItemDiffCallback(
    oldItems: List<CityListItem>,
    newItems: List<CityListItem>
) : ListDiffCallback<CityListItem>(oldItems, newItems) {

    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
        val old = oldItems[oldPos]
        val new = newItems[newPos]

        // The class-name check runs first, so the cast of new to old's type cannot fail.
        return old.javaClass.simpleName == new.javaClass.simpleName && when (old) {
            is DividerItem -> true
            is HeaderItem -> old.title == (new as HeaderItem).title
            is CityItem -> old.city.place.id == (new as CityItem).city.place.id
        }
    }

    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
        val old = oldItems[oldPos]
        val new = newItems[newPos]

        if (old.javaClass.simpleName != new.javaClass.simpleName) return false

        return when (old) {
            is DividerItem -> true
            is HeaderItem -> old.title == (new as HeaderItem).title
            is CityItem -> old.city.visitedState == (new as CityItem).city.visitedState
        }
    }

    /**
     * For example, a city going from unvisited to visited keeps its id but differs in contents, so
     * its payload is the new visited state. Dividers give no payload.
     */
    override fun getChangePayload(oldPos: Int, newPos: Int): Any? {
        val new = newItems[newPos]

        return when (new) {
            is DividerItem -> null
            is HeaderItem -> new.title
            is CityItem -> new.city.visitedState
        }
    }
}
