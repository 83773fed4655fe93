/*
 * Loads the territories first, then applies the filter to them.
 */
package app.di.provider.sessions

internal suspend fun CountryListViewModel.preLoadTerritoriesCoroutine() {
    loadTerritories()
    filter()
}
