/*
 * Base for wrappers that pair a fixed place with mutable visit and selection marks.
 */
package world.skratch.app.services.manager.places.model.markable

import world.skratch.app.services.manager.places.model.places.BasePlace

abstract class MarkablePlace<E : BasePlace> {
    abstract val place: E
    abstract var visitedState: VisitedState?
    abstract var isSelected: Boolean
}
