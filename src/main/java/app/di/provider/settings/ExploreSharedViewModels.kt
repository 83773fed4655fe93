/*
 * Forwards names that callers use to members of the explore view model, the user COVID manager,
 * the mark-places manager and places. Each alias or extension only delegates, so the state and
 * loading calls stay those of the underlying class.
 */
package app.di.provider.settings

/** One view model shared by the explore sheet and its tabs, under the names its callers use. */
typealias ExploreSharedViewModel = ExploreCountryViewModel
typealias ExploreDetailsSharedViewModel = ExploreCountryViewModel

/** The shape of the view model's coroutine bodies. */
interface CoroutineMethod { suspend operator fun invoke() }
/**
 * invoke may give null, so callers must handle a missing result.
 */
interface ResultCoroutine<T> { suspend operator fun invoke(): T? }

val ExploreCountryViewModel.placeData get() = place
suspend fun ExploreCountryViewModel.loadTerritory() = loadPlace()
/**
 * The place loads first and the page data after it, one call after the other.
 */
suspend fun ExploreCountryViewModel.loadFullData() { loadPlace(); loadPageData() }
/** Saves [passport] for the user; null leaves the saved passport as it is. */
suspend fun ExploreCountryViewModel.updateUser(passport: app.explore.covid.passport.model.CovidPassportData?) {
    passport?.let { sendCovidStatus(it) }
}
val app.covid.user.UserCovidManager.passportLiveData get() = passportData
suspend fun <E : world.skratch.app.services.manager.places.model.places.BasePlace> app.places.manager.BaseMarkPlacesManager<E>.findMarkablePlace(id: String?) = getMarkPlace(id)
fun world.skratch.app.services.manager.places.model.places.BasePlace.getId() = id
