/*
 * Wraps a markable city in a city selection row, used as a function value in sequence maps; the
 * argument must be a MarkCity or the cast throws.
 */
package app.ixrobex.coroutines

import app.places.territory.model.Selection
import world.skratch.app.services.manager.places.model.markable.MarkCity
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.places.City

object CityRowMapper : (MarkablePlace<City>) -> Selection.CitySelection {
    override fun invoke(mPlace: MarkablePlace<City>): Selection.CitySelection {
        return Selection.CitySelection(mPlace as MarkCity)
    }
}
