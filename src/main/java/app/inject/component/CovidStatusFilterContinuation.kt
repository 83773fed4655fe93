/*
 * Forwards a city covid status filter, possibly null, to the covid manager, with postError as its
 * retry callback.
 */
package app.inject.component

import world.skratch.app.services.manager.covid.model.CovidStatusFilter

suspend fun MainControllersViewModel.setCovidStatusFilter(filter: CovidStatusFilter?) {
    covidManager.setCovidStatusFilter(cityStatusFilter = filter, onRetry = { postError(it) })
}
