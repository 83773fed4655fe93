/*
 * States of COVID info loading; Loaded may still hold null info.
 */
package app.explore.details.model

import world.skratch.app.services.manager.covid.model.CovidInfo

sealed class CovidState {
    class Loaded(val covidInfo: CovidInfo?): CovidState()
    object Idle: CovidState()
    object Error: CovidState()
}
