/*
 * Function object converting any MarkablePlace to a SimplePlace through toSimplePlace, for use
 * where a mapping function is expected.
 */
package app.places.manager

import world.skratch.app.services.manager.places.model.markable.SimplePlace
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.markable.toSimplePlace

internal object SimplePlaceMapper : (MarkablePlace<*>) -> SimplePlace {

    override fun invoke(place: MarkablePlace<*>): SimplePlace =
        place.toSimplePlace()

}
