/*
 * Pairs a city id with the visited state shown for it in the demo.
 */
package app.onboarding.demo

import world.skratch.app.services.manager.places.model.markable.VisitedState

data class DemoCityMark(
        val cityId: String,
        val visitedState: VisitedState
)
