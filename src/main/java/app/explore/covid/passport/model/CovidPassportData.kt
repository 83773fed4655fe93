/*
 * Holds passport territory, departure territory and vaccination status; every field is mutable and
 * nullable.
 */
package app.explore.covid.passport.model

import world.skratch.app.services.manager.places.model.places.BasePlace

data class CovidPassportData(
        var passportTerritory: BasePlace?,
        var fromTerritory: BasePlace?,
        var vaccinated: Boolean?) {

    /**
     * Prints under the label CovidPassport, not the class name.
     */
    override fun toString(): String {
        return "CovidPassport(passportTerritory=$passportTerritory, fromTerritory=$fromTerritory, " +
                "vaccinated=$vaccinated)"
    }
}
