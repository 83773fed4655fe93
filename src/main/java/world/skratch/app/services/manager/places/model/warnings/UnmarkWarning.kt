package world.skratch.app.services.manager.places.model.warnings

import world.skratch.app.services.manager.places.model.markable.VisitedState

/**
 * Represents a reversal of a place's visited state, requiring user confirmation.
 */
data class UnmarkWarning(val title: String?,
                         val message: String?,
                         val actionButtonText: String,

                         val placeId: String,
                         // the visited state before the toggle start
                         val oldVisitedState: VisitedState?,
                         // the new visited state we're currently about to apply
                         val newVisitedState: VisitedState?) {
    companion object {
        /** The argument names that AlreBexManager builds a warning with. */
        operator fun invoke(headingText: String?, bodyText: String?, buttonText: String, tcc: String, scurrent: VisitedState?, snew: VisitedState?) =
            UnmarkWarning(title = headingText, message = bodyText, actionButtonText = buttonText, placeId = tcc, oldVisitedState = scurrent, newVisitedState = snew)
    }
}
