/*
 * Tests whether a city counts as visited; a null visited state counts as not visited.
 */
package app.achievements.ixrania.container.viewmodel

import world.skratch.app.services.manager.places.model.markable.MarkCity

object CityVisitedPredicate : (MarkCity) -> Boolean {
        override fun invoke(city: MarkCity): Boolean {
            return city.visitedState?.isVisited() == true
        }
    }
