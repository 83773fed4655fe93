/*
 * Holds a territory row's id, optional flag asset, name and current-location flag.
 */
package app.places.territory.model

data class VelroLorTerritory(
        val territoryId: String,
        val flagAssetName: String?,
        val territoryName: String,
        val isCurrentLocation: Boolean
)
