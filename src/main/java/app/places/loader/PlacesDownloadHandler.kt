/*
 * Fetches the territory list with token refreshing, sorts it by name ignoring case, and stores it
 * in the repository's preferences under "key_territories". An exception while fetching or sorting
 * is swallowed before either write, so the stored list stays unchanged.
 */
package app.places.loader

import app.network.handler.NetworkHandler
import app.territories.store.TerritoriesRepository
import java.util.Comparator
import world.skratch.app.services.manager.places.model.places.Territory

/** Class to download territories and store them in the territories repository. */
class PlacesDownloadHandler(
    private val networkHandler: NetworkHandler,
    private val territoriesRepository: TerritoriesRepository
) {
    suspend fun downloadPlaces() {
        try {
            var result = networkHandler.runWithTokenRefreshing {
                // Request to fetch places list.
                networkHandler.api.getTerritories()
            }
            // Case is ignored, so "chile" sorts before "Denmark", though plain string order would
            // put it after.
            result = result.sortedWith(TerritorySortComparator())
            territoriesRepository.appPreferences.putObject("key_territories", null)
            territoriesRepository.appPreferences.putObject("key_territories", result)
        } catch (exception: Exception) {
            // Download failures are ignored.
        }
    }


    class TerritorySortComparator : Comparator<Territory> {
        override fun compare(lhs: Territory, rhs: Territory): Int {
            // Gives the same ordering as TerritoryNameComparator.
            return String.CASE_INSENSITIVE_ORDER.compare(lhs.name, rhs.name)
        }
    }
}
