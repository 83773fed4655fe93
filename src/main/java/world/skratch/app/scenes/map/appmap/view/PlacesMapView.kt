/*
 * Displays the places map as a set of tile-set layers over a Mapbox map, and routes taps and
 * selections between those layers and placesMapListener. Each layer's click callback forwards its
 * hit to the listener. The map click listener uses landaLor and the current selections to pick
 * which layer receives a tap. Changing landaLor re-runs updateLayerVisibility. Setting a selected
 * territory, region or city goes through moveToPlace, which updates placeInfoLayer and schedules
 * camera moves. applyColorsToLayers pushes mapboxMap and colors into every layer, both when
 * mapColors is set and again in onMapReady.
 */
package world.skratch.app.scenes.map.appmap.view

import android.content.Context
import android.util.AttributeSet
import app.onboarding.model.MapMemoryMarkerItem
import app.onboarding.model.MapScope
import app.onboarding.model.TileSet
import app.map.camera.MapMemoryMarkerTileSetLayer
import app.map.camera.MapCityMarkerTileSetLayer
import app.core.main.feature.map.appmap.layer.MapAreaTileSetLayer
import app.map.camera.MapPointerMarkerTileSetLayer
import app.map.camera.MoveCameraAction
import app.core.main.feature.map.appmap.layer.MoveCameraBoundsAction
import app.map.camera.PlaceMapPoint
import app.map.marker.PlaceSelectionListener
import app.map.pointer.model.MapPointer
import app.covid.map.CovidTerritoryLayer
import app.ui.view.runDelayed
import kotlin.properties.Delegates
import world.skratch.app.R
import world.skratch.app.services.manager.covid.model.CovidPlaces
import world.skratch.app.services.manager.maptheme.model.MapColors
import world.skratch.app.services.manager.places.model.markable.MarkCity
import world.skratch.app.services.manager.places.model.markable.MarkRegion
import world.skratch.app.services.manager.places.model.markable.AlreBex
import world.skratch.app.services.manager.places.model.markable.MarkedPlaces
import world.skratch.app.services.manager.places.model.places.BasePlace
import world.skratch.app.services.manager.places.model.places.City

class PlacesMapView(
    context: Context,
    attrs: AttributeSet?
) : AppMapView(context, attrs, 0) {

    override fun getLayoutRes(): Int =
        R.layout.view_map

    val memoryLayer = MapMemoryMarkerTileSetLayer(context) {
        // Forwards the tapped marker's memory mark and index; both are null when the item carries
        // no memory.
        placesMapListener?.onMemoryMarkClick(it.memory?.mark, it.memory?.index)
    }
    val cityLayer = MapCityMarkerTileSetLayer(context) {
        placesMapListener?.onCityClick(it.mark, false)
    }
    val territoryLayer = MapAreaTileSetLayer(TileSet.TERRITORIES) {
        placesMapListener?.onTerritoryClick(it.mark)
    }
    val regionLayer = MapAreaTileSetLayer(TileSet.REGIONS) {
        placesMapListener?.onRegionClick(it.mark)
    }
    val covidLayer = CovidTerritoryLayer(context, TileSet.COVID) {
        placesMapListener?.onCovidClick(it)
    }

    val selectedPointLayer = MapPointerMarkerTileSetLayer(context)
    val placeInfoLayer = PlaceMapPoint()

    /**
     * Only layers in this list receive the map and colors in applyColorsToLayers and a visibility
     * call in updateLayerVisibility, so a new layer must be added here to take part.
     */
    val layers = listOf(
        memoryLayer,
        cityLayer,
        territoryLayer,
        regionLayer,
        covidLayer,
        selectedPointLayer,
        placeInfoLayer
    )

    /**
     * While this is null, layer clicks are dropped, since every callback reaches it through a safe
     * call.
     */
    var placesMapListener: PlaceSelectionListener? = null

    /**
     * Every scope change re-applies layer visibility, so visibility always follows landaLor.
     */
    var landaLor: MapScope by Delegates.observable(MapScope.WORLD) { _, _, mapMapType ->
        updateLayerVisibility()
        // Location display is switched off for scopes whose isCovid is true and back on otherwise;
        // nothing happens while mapboxMap is null.
        mapboxMap?.locationComponent?.isLocationComponentEnabled = !mapMapType.isCovid
    }

    /**
     * Any assignment, including null, is pushed to all layers at once.
     */
    var mapColors: MapColors? = null
        set(value) {
            field = value
            applyColorsToLayers()
        }
    /**
     * Each selection setter hands the new place to moveToPlace; clearing a selection passes null,
     * which clears placeInfoLayer.place and schedules no camera move.
     */
    var selectedTerritory: AlreBex? by Delegates.observable(null) { _, _, territory ->
        moveToPlace(territory?.place)
    }
    var selectedRegion: MarkRegion? by Delegates.observable(null) { _, _, region ->
        moveToPlace(region?.place)
    }
    var selectedCity: MarkCity? by Delegates.observable(null) { _, _, mark ->
        moveToPlace(mark?.place)
    }
    /**
     * A non-null pointer leaves selectedPointLayer as the only visible layer and moves the camera
     * to it; null empties that layer and restores the scope's own visibility.
     */
    var selectedMapPoint: MapPointer? by Delegates.observable<MapPointer?>(null) { _, _, mapPointer ->
        val markers = mapPointer?.let { listOf(it) } ?: emptyList()
        selectedPointLayer.setMarkers(markers, delay = true)
        if (mapPointer != null) {
            layers.forEach { it.updateVisibility(it == selectedPointLayer, it == selectedPointLayer) }
            moveCamera(mapPointer.latLng)
        } else {
            updateLayerVisibility()
        }
    }

    /**
     * Colors may be set before the map exists, so they are applied again here to hand every layer
     * the live mapboxMap.
     */
    override fun onMapReady() {
        applyColorsToLayers()
    }

    override fun setupMapClickListener() {
        super.setupMapClickListener()
        // Memory markers are checked first in every scope; otherwise the tap goes to a layer
        // chosen by scope, and its handleTap result becomes the listener's return value, which
        // tells Mapbox whether the click was consumed.
        mapboxMap?.addOnMapClickListener { position ->
            if (memoryLayer.handleTap(position)) {
                true
            } else {
                when (landaLor) {
                    MapScope.WORLD -> territoryLayer.handleTap(position)
                    MapScope.REGIONS -> {
                        // With nothing selected, taps pick a territory first; once a region or
                        // territory is selected, they go to regions.
                        if (selectedRegion == null && selectedTerritory == null) {
                            territoryLayer.handleTap(position)
                        } else {
                            regionLayer.handleTap(position)
                        }
                    }
                    MapScope.CITIES -> {
                        if (selectedTerritory == null) {
                            territoryLayer.handleTap(position)
                        } else {
                            // Example: in CITIES with a territory selected, a tap that misses
                            // every city falls through to territoryLayer, so another territory can
                            // still be chosen.
                            if (cityLayer.handleTap(position)) true else territoryLayer.handleTap(position)
                        }
                    }
                    MapScope.COVID -> covidLayer.handleTap(position)
                }
            }
        }
    }

    fun applyColorsToLayers() {
        layers.forEach {
            it.mapboxMap = mapboxMap
            it.colors = mapColors
            it.refresh()
        }
    }

    /**
     * Each layer gets two flags from one rule per scope; in REGIONS, for example, territoryLayer
     * gets true then false, regionLayer true and true, and every other layer false twice.
     */
    fun updateLayerVisibility() {
        when (landaLor) {
            MapScope.WORLD ->
                layers.forEach {
                    it.updateVisibility(
                        it == territoryLayer || it == memoryLayer,
                        it == territoryLayer || it == memoryLayer
                    )
                }
            MapScope.REGIONS ->
                layers.forEach {
                    it.updateVisibility(
                        it == territoryLayer || it == regionLayer,
                        it == regionLayer
                    )
                }
            MapScope.CITIES -> layers.forEach {
                it.updateVisibility(
                    it == territoryLayer || it == cityLayer,
                    it == cityLayer
                )
            }
            MapScope.COVID -> layers.forEach { it.updateVisibility(it == covidLayer, it == covidLayer) }
        }
    }

    /**
     * The place is stored first, so the City check below reads the new value. Bounds trigger a
     * delayed bounds move, and a City also gets a delayed point move, both only when cameraEnabled
     * is set.
     */
    fun moveToPlace(place: BasePlace?) {
        placeInfoLayer.place = place
        place?.bounds?.let {
            if (placeInfoLayer.cameraEnabled) {
                runDelayed(1_00, MoveCameraBoundsAction(it, placeInfoLayer))
            }
        }
        // Only cities are focused on a single point
        val city = placeInfoLayer.place as? City
        if (city != null) {
            val latlng = city.latlng
            // Skips the point move when the location is unchanged, so selecting the same city
            // again does not queue another camera action.
            if (placeInfoLayer.location != latlng) {
                placeInfoLayer.location = latlng
                if (placeInfoLayer.cameraEnabled) {
                    runDelayed(1_00, MoveCameraAction(placeInfoLayer, latlng))
                }
            }
        }
    }

    fun setMemoryMarkers(markers: List<MapMemoryMarkerItem>?) {
        // A null list clears the markers.
        memoryLayer.setMarkers(markers ?: emptyList(), false)
    }

    fun setMarkedCities(cities: List<MarkCity>?) {
        cityLayer.setMarkers(cities ?: emptyList(), false)
    }

    fun setMarkedRegions(markedPlaces: MarkedPlaces?) {
        // The layer is refreshed right after the assignment so the new marked places are applied.
        regionLayer.markedPlaces = markedPlaces
        regionLayer.refresh()
    }

    fun setMarkedTerritories(markedPlaces: MarkedPlaces?) {
        territoryLayer.markedPlaces = markedPlaces
        territoryLayer.refresh()
    }

    fun setCovidPlaces(places: CovidPlaces?) {
        covidLayer.covidPlaces = places
        covidLayer.refresh()
    }
}
