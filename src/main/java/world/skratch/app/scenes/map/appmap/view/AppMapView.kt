/*
 * Holds the map, its camera controller and the user's location for subclasses, the first two null
 * until the asynchronous map callback stores them. Calls that go through mapboxMap, such as
 * setMapStyleUrl and both moveCamera overloads, do nothing before that.
 */
package world.skratch.app.scenes.map.appmap.view

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import app.map.camera2.CameraEaseController
import app.map.marker.MarkerEventListener
import app.ui.base.BaseLayoutView
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import world.skratch.app.R

/**
 * Wraps the layout's Mapbox [MapView]. When the map is ready it tells the listener
 * (onMarkerDismissed) and loads a first style; once that is loaded, the listener hears it once
 * (onMarkerTapped) and may set the user's style. Each loaded style calls [onMapReady] again.
 */
abstract class AppMapView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : BaseLayoutView(context, attrs, defStyleAttr) {

    var mapboxMap: MapboxMap? = null
    var cameraEaseController: CameraEaseController? = null
    var currentLocation: Location? = null
        set(value) {
            field = value
            // Only pushed to the map's location component when the map exists; a value set earlier
            // stays in the field but is not pushed when the map arrives.
            mapboxMap?.locationComponent?.forceLocationUpdate(value)
        }
    private var listener: MarkerEventListener? = null

    override fun onPostInit() {
        findViewById<MapView>(R.id.mapboxView).getMapAsync { map ->
            mapboxMap = map
            // Created before onMapReady runs, so subclasses can use the controller from their
            // first ready callback.
            cameraEaseController = CameraEaseController(map)
            setupMapClickListener()
            onMapReady()
            listener?.onMarkerDismissed()
            map.setStyle(Style.MAPBOX_STREETS, Style.OnStyleLoaded {
                listener?.onMarkerTapped()
                onMapReady()
            })
        }
    }

    fun setAppMaplistener(listener: MarkerEventListener) {
        this.listener = listener
    }

    fun setMapStyleUrl(url: String) {
        // Skips the reload when the current style already has this URI; a style loaded here
        // triggers onMapReady but not the listener.
        if (mapboxMap?.style?.uri != url) mapboxMap?.setStyle(url, Style.OnStyleLoaded { onMapReady() })
    }

    open fun onMapReady() {}

    open fun setupMapClickListener() {}

    fun moveCamera(latLng: LatLng?) {
        // A null position leaves the camera where it is.
        latLng?.let { mapboxMap?.moveCamera(CameraUpdateFactory.newLatLng(it)) }
    }

    fun moveCamera(latLng: LatLng, zoom: Double) {
        mapboxMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }
}

val world.skratch.app.services.manager.places.model.places.BasePlace.bounds get() = getBounds()
