/*
 * Same shape for a Region: visitedState defaults to null, isSelected to false, and both stay
 * mutable.
 */
package world.skratch.app.services.manager.places.model.markable

import world.skratch.app.services.manager.places.model.places.Region

class MarkRegion(
    override val place: Region,
    override var visitedState: VisitedState? = null,
    override var isSelected: Boolean = false,
) : MarkablePlace<Region>()
