package app.assets.loader

/**
 * Loads the required assets first, then the GeoJSON data.
 */
class SetupCoroutine(private val loader: AppAssetLoader) {

    /**
     * GeoJSON parsing starts only after the required assets have loaded.
     */
    suspend fun invoke() {
        loader.loadRequireAssets()
        loader.loadGeoJsons()
    }
}
