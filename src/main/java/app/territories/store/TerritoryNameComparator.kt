package app.territories.store

import java.util.Comparator
import world.skratch.app.services.manager.places.model.places.Territory

/**
 * Comparator implementation for [Territory] used to sort
 * territories by name.
 *
 * @see Territory.name
 */
class TerritoryNameComparator : Comparator<Territory> {
    /**
     * Only the names decide the order, so territories with equal names compare as 0 and a stable
     * sort keeps their input order.
     */
    override fun compare(o1: Territory, o2: Territory): Int =
        String.CASE_INSENSITIVE_ORDER.compare(o1.name, o2.name)

}
