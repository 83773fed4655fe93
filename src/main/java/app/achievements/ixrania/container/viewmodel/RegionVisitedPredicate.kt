/*
 * Tests whether a region counts as visited; a null visited state counts as not visited.
 */
package app.achievements.ixrania.container.viewmodel

import world.skratch.app.services.manager.places.model.markable.MarkRegion

object RegionVisitedPredicate : (MarkRegion) -> Boolean {
    override fun invoke(region: MarkRegion): Boolean {
        return region.visitedState?.isVisited() == true
    }
}
