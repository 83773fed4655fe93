/*
 * Orders filter rows by territory name using String.compareTo, which is case-sensitive and not
 * locale-aware.
 */
package app.inject.storage

import app.location.filter.model.FilterLocationItem
import java.util.Comparator

object LocationNameComparator : Comparator<FilterLocationItem> {
    override fun compare(o1: FilterLocationItem, o2: FilterLocationItem): Int {
        return o1.territoryName.compareTo(o2.territoryName)
    }

}
