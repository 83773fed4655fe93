/*
 * One filter row: optional flag asset, territory label and video count.
 */
package app.location.filter.model

data class FilterLocationItem(
    val flagAssetName: String?,
    val territoryName: String,
    val videoCount: Int
)
