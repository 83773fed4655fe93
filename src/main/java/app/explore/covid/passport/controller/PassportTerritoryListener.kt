package app.explore.covid.passport.controller

import world.skratch.app.scenes.explore.covid.passport.view.CovidPassportView
import world.skratch.app.services.manager.places.model.places.Territory

/**
 * Sets the passport territory, then asks the view to refresh.
 */
class PassportTerritoryListener(private val view: CovidPassportView) : (Territory) -> Unit {
    override fun invoke(territory: Territory) {
        view.passportTerritory = territory
        view.notifyChanged()
    }
}
