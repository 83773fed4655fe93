/*
 * Reusable filter matching markable places whose visitedState equals the state fixed at
 * construction, such as only WANT_VISIT places.
 */
package app.places.manager

import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.markable.VisitedState

internal class VisitedStatePredicate(
    private val visitedState: VisitedState
) : (MarkablePlace<*>) -> Boolean {

    override fun invoke(place: MarkablePlace<*>): Boolean =
        place.visitedState == visitedState

}
