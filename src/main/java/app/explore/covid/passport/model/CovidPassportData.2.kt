package app.explore.covid.passport.model

import world.skratch.app.services.manager.places.model.places.BasePlace

/**
 * Every field is nullable and mutable, so instances may change after construction.
 */
internal data class CovidPassportData(var passportTerritory: BasePlace?,
                                      var fromTerritory: BasePlace?,
                                      var vaccinated: Boolean?)
