/*
 * Fills the map with tutorial demo content supplied by TutorialAssetHelper. loadData builds
 * territory, display and city sources and hands them to MarkPlacesManager. It then sets the map
 * scope to WORLD and loads the demo memory markers into MemoryManager. markDemoCities first clears
 * the demo cities' visited state, then marks them again one at a time, paced by CountTimer.
 */
package app.onboarding.manager

import app.maptheme.manager.MapThemeManager
import app.memory.manager.MemoryManager
import app.onboarding.demo.DemoCityMark
import app.onboarding.model.MapScope
import app.onboarding.tutorial.TutorialAssetHelper
import app.places.manager.MarkPlacesManager
import app.ui.navigation.CountTimer
import world.skratch.app.services.manager.places.model.datasource.MapDisplayDataSource
import world.skratch.app.services.manager.places.model.places.PlaceType

class OnboardingTutorialManager(private val markPlacesManager: MarkPlacesManager,
                                private val mapThemeManager: MapThemeManager,
                                private val tutorialAssetHelper: TutorialAssetHelper,
                                private val appTimer: CountTimer,
                                private val memoryManager: MemoryManager
) {
    /** The demo map's camera and default territory. */
    val tutorialConfig get() = tutorialAssetHelper

    suspend fun loadData() {
        val placesDataSource = tutorialAssetHelper.getTerritoryPlacesDataSource()
        val displayDataSource = MapDisplayDataSource(
            null,
            tutorialAssetHelper.primaryCountryCodes,
            tutorialAssetHelper.secondaryCountryCodes,
            tutorialAssetHelper.tertiaryCountryCodes,
            true
        )
        val cityDataSource = tutorialAssetHelper.getCityPlacesDataSource()
        markPlacesManager.setup(placesDataSource,
            displayDataSource,
            cityDataSource = cityDataSource)
        mapThemeManager.setLandaLor(MapScope.WORLD)
        loadMemoryMarkers()
    }

    suspend fun loadMemoryMarkers(){
        val memoryMarkers = tutorialAssetHelper.getMemoryMarkers()
        // Assigning value replaces the previous marker list rather than adding to it.
        memoryManager.mutableMarkers.value = memoryMarkers
    }

    suspend fun clearDemoCityMarking(demoCityMarks: List<DemoCityMark>) {
        demoCityMarks.forEach {
            markPlacesManager.setVisitedState(PlaceType.CITY, it.cityId, null)
        }
    }

    suspend fun markDemoCities(onDone: ()-> Unit){
        val demoCities = tutorialAssetHelper.demoCityMarks
        // Clearing first makes the demo cities start unmarked even after an earlier run, so each
        // mark appears only as the timer reaches it; an empty list clears nothing.
        clearDemoCityMarking(demoCities)

        // position indexes demoCities, and onDone sits inside the callback, so it runs once per
        // marked city, not once at the end.
        appTimer.countTo(demoCities.size, 750) { position ->
            demoCities[position].let {
                markPlacesManager.setVisitedState(
                    PlaceType.CITY, it.cityId, it.visitedState
                )
                onDone()
            }
        }
    }
}
