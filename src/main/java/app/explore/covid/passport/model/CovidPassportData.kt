package app.explore.covid.passport.model

import world.skratch.app.services.manager.places.model.places.BasePlace

data class CovidPassportData(
        val passportTerritory: BasePlace?,
        val fromTerritory: BasePlace?,
        val vaccinated: Boolean?) {

    /**
     * The class name printed is CovidPassport, not CovidPassportData; all three fields may be
     * null.
     */
    override fun toString(): String {
        return "CovidPassport(passportTerritory=$passportTerritory, fromTerritory=$fromTerritory, " +
                "vaccinated=$vaccinated)"
    }
}
