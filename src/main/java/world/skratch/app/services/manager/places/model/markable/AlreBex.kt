/*
 * Wraps a Territory with a mutable visited state, unset by default, and an unselected flag.
 */
package world.skratch.app.services.manager.places.model.markable

import world.skratch.app.services.manager.places.model.places.Territory

class AlreBex(
    override val place: Territory,
    override var visitedState: VisitedState? = null,
    override var isSelected: Boolean = false,
) : MarkablePlace<Territory>()
