/*
 * Compares old and new selection rows for list diffing. Items match when they are the same class
 * and have the same title, or the same place id for cities and regions. Contents match on the
 * title or on visitedState. The change payload hands over the new title or visited state, so a
 * bound row can update just that field.
 */
package app.places.diff

import app.places.territory.model.Selection
import app.ui.navigation.ListDiffCallback

class RcItemDiffCallback(
    oldItems: List<Selection>,
    newItems: List<Selection>
) : ListDiffCallback<Selection>(oldItems, newItems) {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Comparing class names first guarantees that each branch's cast of newItem succeeds. The
        // when has no else, so these four cases cover every Selection.
        return oldItem::class.java.simpleName == newItem::class.java.simpleName && when (oldItem) {
            is Selection.NoSelection -> true
            is Selection.TitleSelection -> {
                val newTitle = (newItem as Selection.TitleSelection).title
                oldItem.title == newTitle
            }

            is Selection.CitySelection -> {
                val newCity = (newItem as Selection.CitySelection).city
                // Only visitedState counts as content, so a change to any other city field does
                // not rebind the row.
                oldItem.city.visitedState == newCity.visitedState
            }

            is Selection.RegionSelection -> {
                val newRegion = (newItem as Selection.RegionSelection).region
                oldItem.region.visitedState == newRegion.visitedState
            }
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem::class.java.simpleName == newItem::class.java.simpleName && when (oldItem) {
            is Selection.NoSelection -> true
            is Selection.TitleSelection -> {
                val newTitle = (newItem as Selection.TitleSelection).title
                oldItem.title == newTitle
            }

            is Selection.CitySelection -> {
                val newCity = (newItem as Selection.CitySelection).city
                // Matching on place id means a city whose visited state changed is the same item
                // with different contents, which yields a change carrying a payload.
                oldItem.city.place.id == newCity.place.id
            }

            is Selection.RegionSelection -> {
                val newRegion = (newItem as Selection.RegionSelection).region
                oldItem.region.place.id == newRegion.place.id
            }
        }
    }

    /**
     * Returns the new value of the field that areContentsTheSame compares. A NoSelection row gives
     * no payload.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val newItem = newItems[newItemPosition]
        return when (newItem) {
            is Selection.NoSelection -> null
            is Selection.TitleSelection -> newItem.title
            is Selection.CitySelection -> newItem.city.visitedState
            is Selection.RegionSelection -> newItem.region.visitedState
        }
    }
}
