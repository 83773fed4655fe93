/*
 * Loads one territory's achievements and publishes them as a Loaded state through the view model.
 * invokeSuspend looks up the territory and its world region, fills the view model's city and
 * region lists on the IO dispatcher, builds the initial data from those lists and the UI helper's
 * margins, and then sets the state on the view model scope. The view model's lists, flags and
 * ratio texts are shared state, written by the load calls and read by the steps that follow.
 */
package app.achievements.ixrania.container.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.achievements.ixrania.container.model.AchievementRcItem
import app.achievements.ixrania.container.model.AchievementRcListHeader
import app.achievements.ixrania.container.model.AchievementsRcInitialData
import app.achievements.ixrania.container.model.AchievementsRcState
import app.achievements.ui.ProgressDisplayMode
import world.skratch.app.services.manager.places.model.places.Territory

internal class SetupCoroutine(
    private val viewModel: AchievementsRcViewModel,
    private val placeId: String
) {

    suspend fun invokeSuspend() {
        // If the territory is not found, it returns without setting any state.
        val markablePlace = viewModel.territoryManager.getTerritory(placeId) ?: return
        // This assumes the place is a Territory; the cast throws if it is not.
        val territory = (markablePlace.place as Territory)
        val worldRegion = viewModel.worldRegionManager.worldRegions.find { it.worldRegionId == territory.territoryWorldRegion }

        withContext(Dispatchers.IO) {
            viewModel.loadCities(territory)
            viewModel.loadRegions(territory)
            // The cities list gets its own header only when the territory has no regions. For
            // example, cities [A, B] with no regions become [header(ratio, percent), A, B].
            if (!viewModel.hasRegions) {
                val cities = viewModel.cities
                if (cities?.isNotEmpty() == true) {
                    // Copying into a new list keeps the loaded list unchanged while the header is
                    // inserted at index 0.
                    val primitives = ArrayList<AchievementRcItem>(cities)
                    primitives.add(0, AchievementRcListHeader(viewModel.citiesRatio, viewModel.citiesPercent))
                    viewModel.cities = primitives
                }
            }

            // The same rule applies the other way: the regions list gets a header only when the
            // territory has no cities.
            if (!viewModel.hasCities) {
                val regions = viewModel.regions
                if (regions?.isNotEmpty() == true) {
                    val primitives = ArrayList<AchievementRcItem>(regions)
                    primitives.add(0, AchievementRcListHeader(viewModel.regionsRatio, viewModel.regionsPercent))
                    viewModel.regions = primitives
                }
            }
        }

        // Without a matching world region, the initial data is null, but a Loaded state is still
        // published.
        val initialData = if (worldRegion != null) {
            val uiHelperItem = viewModel.achievementsUiHelper.getUiItem(worldRegion.worldRegionId)
            AchievementsRcInitialData(
                territoryName = territory.name,
                flagAssetName = territory.flagAssetName
                    ?: "",
                worldRegionOutlineRes = worldRegion.outlineRes,
                outlineTopMargin = uiHelperItem.outlineTopMargin,
                outlineLeftMargin = uiHelperItem.outlineLeftMargin,
                outlineRightMargin = uiHelperItem.outlineRightMargin,
                outlineBottomMargin = uiHelperItem.outlineBottomMargin,
                visitedCities = viewModel.cities,
                visitedRegions = viewModel.regions,
                regionsSupported = viewModel.hasRegions,
                citiesSupported = viewModel.hasCities
            )
        } else null

        // viewModelScope runs on the main dispatcher, so the state is set on the main thread after
        // the IO work ends.
        val ops = viewModel.viewModelScope
        ops.launch {
            val mode = viewModel.displayMode

            // MODE_NUMBER picks the ratio texts, and any other mode picks the percent texts.
            val cityRatioItem = (if (mode == ProgressDisplayMode.MODE_NUMBER) viewModel.citiesRatio else viewModel.citiesPercent)!!
            val regionRatioItem = (if (mode == ProgressDisplayMode.MODE_NUMBER) viewModel.regionsRatio else viewModel.regionsPercent)!!

            viewModel.getMutableState().setValue(
                AchievementsRcState.Loaded(
                    initialData, cityRatioItem, regionRatioItem, mode
                )
            )
        }
    }

}
