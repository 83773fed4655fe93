package app.services.manager.explore.manager

import app.explore.imagecache.ExploreImageCacheHandler
import app.network.handler.NetworkHandler
import world.skratch.app.services.manager.explore.model.ExploreInfo
import world.skratch.app.services.network.model.NoInternetException

/**
 * Core manager for explore
 */
class ExploreManager(
    private val networkHandler: NetworkHandler,
    val exploreImageCacheHandler: ExploreImageCacheHandler
) {

    @Suppress("TooGenericExceptionCaught")
    suspend fun getExploreInfo(url: String): ExploreInfo? {
        // Only NoInternetException reaches the caller, so it can tell an offline device apart from
        // a failed fetch; any other error becomes null.
        return try {
            networkHandler.runWithTokenRefreshing {
                networkHandler.api.getExploreInfo(url)
            }
        } catch (ex: NoInternetException) {
            // Rethrown here because the generic catch below would otherwise turn it into null.
            throw ex
        } catch (ex: Exception) {
            null
        }
    }

    /** The URL of the territory's header image (the view model calls it its country name). */
    suspend fun getCountryName(territoryCode: String) = exploreImageCacheHandler.getTerritoryImageUrl(territoryCode)
}
