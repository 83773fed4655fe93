/*
 * Returns a territory's explore image URL from permanent preferences, downloading it through the
 * API only on a cache miss. A downloaded URL is stored under a per-territory key, while null
 * results are not stored, so the next call tries again.
 */
package app.explore.imagecache

import app.network.handler.NetworkHandler
import app.storage.PermanentPreferences

class ExploreImageCacheHandler(
    private val networkHandler: NetworkHandler,
    private val sharedPreferences: PermanentPreferences
) {
    private suspend fun downloadAndCacheExploreImage(territoryCode: String): String? {
        val exploreImageUrl = downloadExploreImage(territoryCode)
        if (exploreImageUrl != null) {
            sharedPreferences.putString(getExploreChachKey(territoryCode), exploreImageUrl)
        }
        return exploreImageUrl
    }

    private suspend fun downloadExploreImage(territoryCode: String): String? {
        return try {
            networkHandler.runWithTokenRefreshing {
                networkHandler.api.getTerritoryImage(territoryCode)?.url
            }
        } catch (e: Exception) {
            // Any exception, including one thrown during the token refresh, becomes null.
            null
        }
    }

    suspend fun getTerritoryImageUrl(territoryCode: String): String? {
        return sharedPreferences.getString(getExploreChachKey(territoryCode))
            ?: downloadAndCacheExploreImage(territoryCode)
    }

    /**
     * For example, "FRA" gives the key key_explore_image_cache_FRA.
     */
    private fun getExploreChachKey(territoryCode: String): String = "key_explore_image_cache_$territoryCode"
}
