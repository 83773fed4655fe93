/*
 * Pairs a City with a mutable visited state, null until set, and a selection flag that starts
 * false.
 */
package world.skratch.app.services.manager.places.model.markable

import world.skratch.app.services.manager.places.model.places.City

class MarkCity(
    override val place: City,
    override var visitedState: VisitedState? = null,
    override var isSelected: Boolean = false,
) : MarkablePlace<City>()
