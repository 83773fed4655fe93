/*
 * Routes map-marking requests to one of three delegates by PlaceType: alreBexManager for
 * territories, markRegionManager for regions and markCitiesManager for cities. It re-exposes their
 * LiveData and builds PlaceInfo from the place each returns. Visited-state changes go through
 * placeVisitedStateHandler, and any MapWarning that comes back is posted to warnings. setup (or
 * setPlacesDataSource) gives the delegates their data sources. The only state kept here is the
 * warning stream and the observer on mapThemeManager.landaLor.
 */
package app.places.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.maptheme.manager.MapThemeManager
import app.onboarding.model.MapScope
import app.places.geojson.PlaceVisitedStateHandler
import app.placeinfo.model.PlaceInfo
import app.util.postWithDelay
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.datasource.MapDisplayDataSource
import world.skratch.app.services.manager.places.model.datasource.PlacesDataSource
import world.skratch.app.services.manager.places.model.markable.MarkCity
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.markable.MarkedPlaces
import world.skratch.app.services.manager.places.model.markable.VisitedState
import world.skratch.app.services.manager.places.model.places.City
import world.skratch.app.services.manager.places.model.places.PlaceType
import world.skratch.app.services.manager.places.model.places.Region
import world.skratch.app.services.manager.places.model.places.Territory
import world.skratch.app.services.manager.places.model.warnings.MapWarning

/**
 * Besides warningSource, all place and selection state lives in the injected delegates, so a
 * second instance built on the same delegates shares their selections.
 */
class MarkPlacesManager(
    private val alreBexManager: AlreBexManager,
    private val markRegionManager: MarkRegionManager,
    private val markCitiesManager: MarkCitiesManager,
    private val placeVisitedStateHandler: PlaceVisitedStateHandler,
    private val mapThemeManager: MapThemeManager
) {

    // Clears every selection whenever the map view type changes.
    private val themeObserver = Observer<MapScope?> {
        // Each call goes through selectPlace, so all three delegates get a null id, one per
        // PlaceType.
        selectPlace(null, PlaceType.TERRITORY)
        selectPlace(null, PlaceType.REGION)
        selectPlace(null, PlaceType.CITY)
    }

    /**
     * Each of these properties reads the delegate's property once, during construction. If a
     * delegate later replaces its LiveData object, the property here keeps pointing at the old
     * one.
     */
    val territoryMarkedPlaces: LiveData<MarkedPlaces> = alreBexManager.markedPlaces
    val regionMarkedPlaces: LiveData<MarkedPlaces> = markRegionManager.markedPlaces
    val cityMarkedPlaces: LiveData<List<MarkCity>> = markCitiesManager.markCities

    val territoryPlace: LiveData<MarkablePlace<Territory>?> = alreBexManager.currentPlace
    val regionPlace: LiveData<MarkablePlace<Region>?> = markRegionManager.currentPlace
    val cityPlace: LiveData<MarkablePlace<City>?> = markCitiesManager.currentPlace

    /**
     * Warnings are only written here, through emitWarning. Callers read them through the read-only
     * warnings view.
     */
    private val warningSource = MutableLiveData<MapWarning?>()
    val warnings: LiveData<MapWarning?> = warningSource

    init {
        // observeForever has no lifecycle owner and nothing here removes the observer, so the
        // observer and this manager stay reachable as long as landaLor does. If landaLor
        // already holds a value, this fires the observer at once and clears all three selections
        // during construction.
        mapThemeManager.landaLor.observeForever(themeObserver)
    }


    /**
     * A null placeId, or a delegate that finds no place for the id, gives null instead of a
     * PlaceInfo. Only territories fill territoryFlagAsset, and they leave both region fields null.
     * A missing outline resource falls back to a generic drawable for each type.
     */
    suspend fun getPlaceInfo(type: PlaceType, placeId: String?): PlaceInfo? = when (type) {
        PlaceType.TERRITORY -> placeId?.let { alreBexManager.getMarkablePlace(it) }?.let {
            PlaceInfo(
                id = it.place.id,
                name = it.place.name,
                regionId = null,
                regionName = null,
                outlineRes = it.place.territoryOutlineRes ?: R.drawable.ic_location,
                territoryFlagAsset = it.place.flagAssetName,
                visitedState = it.visitedState
            )
        }

        // For regions and cities, regionId and regionName hold the parent territory's id and name.
        PlaceType.REGION -> placeId?.let { markRegionManager.getMarkablePlace(it) }?.let {
            PlaceInfo(
                id = it.place.id,
                name = it.place.name,
                regionId = it.place.territoryId,
                regionName = it.place.territoryName,
                outlineRes = it.place.regionOutlineRes ?: R.drawable.ic_region,
                visitedState = it.visitedState
            )
        }

        PlaceType.CITY -> placeId?.let { markCitiesManager.getMarkablePlace(it) }?.let {
            PlaceInfo(
                id = it.place.id,
                name = it.place.name,
                regionId = it.place.territoryId,
                regionName = it.place.territoryName,
                outlineRes = it.place.cityIcon ?: R.drawable.ic_location,
                visitedState = it.visitedState
            )
        }
    }

    /**
     * The id, null included, is passed unchanged to the delegate matching placeType. No other
     * type's selection is touched.
     */
    fun selectPlace(placeId: String?, placeType: PlaceType) {
        when (placeType) {
            PlaceType.TERRITORY -> alreBexManager.selectPlace(placeId)
            PlaceType.REGION -> markRegionManager.selectPlace(placeId)
            PlaceType.CITY -> markCitiesManager.selectPlace(placeId)
        }
    }

    /**
     * For a territory, a null placeId skips the handler and yields a null warning. Region and city
     * ids are passed to the handler even when null.
     */
    suspend fun onVisitedClicked(type: PlaceType, placeId: String?) {
        val warning = when (type) {
            PlaceType.TERRITORY -> placeId?.let {
                placeVisitedStateHandler.territoryManager.onVisitedStateClicked(
                    it,
                    VisitedState.VISITED
                )
            }

            PlaceType.REGION -> placeVisitedStateHandler.onRegionVisitedClicked(placeId)
            PlaceType.CITY -> placeVisitedStateHandler.onCityVisitedClicked(placeId)
        }
        // emitWarning runs even when warning is null, so a null value is posted to warnings after
        // an action that raised no warning.
        emitWarning(warning)
    }

    suspend fun onWantVisitClicked(type: PlaceType, placeId: String?) {
        val warning = when (type) {
            PlaceType.TERRITORY -> placeId?.let {
                placeVisitedStateHandler.territoryManager.onVisitedStateClicked(
                    it,
                    VisitedState.WANT_VISIT
                )
            }

            PlaceType.REGION -> placeVisitedStateHandler.onRegionWantVisitClicked(placeId)
            PlaceType.CITY -> placeVisitedStateHandler.onCityWantVisitClicked(placeId)
        }
        emitWarning(warning)
    }

    /**
     * Only territories handle this action. Regions and cities never reach the handler, but they
     * still post a null warning.
     */
    suspend fun onWilClicked(type: PlaceType, placeId: String?) {
        val warning = when (type) {
            PlaceType.TERRITORY -> placeId?.let {
                placeVisitedStateHandler.territoryManager.onVisitedStateClicked(
                    it,
                    VisitedState.WIL
                )
            }

            PlaceType.REGION -> null
            PlaceType.CITY -> null
        }
        emitWarning(warning)
    }

    /**
     * All three click handlers post through this single method, so they share the same
     * postWithDelay path onto warningSource.
     */
    private fun emitWarning(warning: MapWarning?) {
        warningSource.postWithDelay(warning)
    }

    /**
     * Unlike the click handlers, this method calls the handler's per-type managers directly and
     * posts no warning. The territory branch also forwards a null placeId instead of skipping it.
     */
    suspend fun setVisitedState(type: PlaceType, placeId: String?, state: VisitedState?) {
        when (type) {
            PlaceType.TERRITORY -> placeVisitedStateHandler.territoryManager.setVisitedState(
                placeId,
                state
            )

            PlaceType.REGION -> placeVisitedStateHandler.regionManager.setVisitedState(placeId, state)
            PlaceType.CITY -> placeVisitedStateHandler.citiesManager.setVisitedState(placeId, state)
        }
    }

    /**
     * Territories are set up first, then regions, then cities. An omitted region or city source
     * reaches applyDataSource as null. That lets a territory-only map be set up with just the
     * first two arguments.
     */
    suspend fun setup(
        territoryDataSource: PlacesDataSource<Territory>,
        territoryMapDisplay: MapDisplayDataSource,
        regionDataSource: PlacesDataSource<Region>? = null,
        regionMapDisplay: MapDisplayDataSource? = null,
        cityDataSource: PlacesDataSource<City>? = null,
        cityMapDisplay: MapDisplayDataSource? = null
    ) {
        alreBexManager.setup(territoryDataSource, territoryMapDisplay)
        markRegionManager.applyDataSource(regionDataSource, regionMapDisplay)
        markCitiesManager.applyDataSource(cityDataSource, cityMapDisplay)
    }

    // the forms the callers use
    val selectedTerritory: LiveData<MarkablePlace<Territory>> get() = alreBexManager.selectedPlaceLive
    /**
     * This alias just calls selectPlace with the same two arguments.
     */
    fun markPlace(placeId: String?, placeType: PlaceType) = selectPlace(placeId, placeType)
    /**
     * This behaves the same as setup, but the caller must pass all six arguments, so the region
     * and city parameters have no null defaults.
     */
    suspend fun setPlacesDataSource(
        territoryDataSource: PlacesDataSource<Territory>, territoryMapDisplay: MapDisplayDataSource,
        regionDataSource: PlacesDataSource<Region>?, regionMapDisplay: MapDisplayDataSource?,
        cityDataSource: PlacesDataSource<City>?, cityMapDisplay: MapDisplayDataSource?
    ) = setup(territoryDataSource, territoryMapDisplay, regionDataSource, regionMapDisplay, cityDataSource, cityMapDisplay)
    /** Applies a confirmed unmark warning: the territory takes its new state without being warned again. */
    suspend fun updateVisitedState(placeId: String, from: VisitedState?, to: VisitedState?, confirmed: Boolean) {
        // When confirmed is false, nothing happens. When it is true, the single id is wrapped in a
        // one-element list and passed to the territory delegate with both states.
        if (confirmed) alreBexManager.updateVisitedState(listOf(placeId), from, to)
    }
}
