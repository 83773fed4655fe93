package app.placeinfo.model

import world.skratch.app.services.manager.places.model.markable.VisitedState

/**
 * PlaceInfo contains the data shown in the place info panel.
 *
 * @param id The place ID
 * @param name Display name of the place
 * @param parentId Parent place ID, if any
 * @param parentName Parent place name, if any
 * @param iconRes Resource ID of the icon
 * @param flagAssetName Optional asset name of the flag
 * @param visitedState Current visited state of the place, if any
 */
data class PlaceInfo(
    val id: String,
    val name: String,
    val parentId: String?,
    val parentName: String?,
    val iconRes: Int,
    val flagAssetName: String? = null,
    val visitedState: VisitedState?
) {
    companion object {
        /** The argument names that MarkPlacesManager builds a [PlaceInfo] with. */
        operator fun invoke(id: String, name: String, regionId: String?, regionName: String?, outlineRes: Int, territoryFlagAsset: String? = null, visitedState: VisitedState?) =
            PlaceInfo(id = id, name = name, parentId = regionId, parentName = regionName, iconRes = outlineRes, flagAssetName = territoryFlagAsset, visitedState = visitedState)
    }
}
