/*
 * Hosts the map view, tying camera easing to the fragment's resume/pause and centering on the
 * first location the view model reports. onPreAttach injects the factory, onViewReady gets the
 * activity-scoped MapViewModel, and onPostViewCreated registers the map listener and starts
 * observing location. The inner listener forwards visibility changes to onStateChanged. On marker
 * dismissal it marks the map ready, shows the view, starts tracking and later binds view-model
 * observers.
 */
package world.skratch.app.scenes.map.appmap.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.mapbox.mapboxsdk.geometry.LatLng
import javax.inject.Inject
import app.util.inject
import app.ui.view.observe
import shared.android.util.extensions.toLatLng
import app.injection.viewmodels.ViewModelFactory
import app.ui.view.runDelayed
import app.ui.view.showGone
import app.ui.base.BaseViewBindingFragment
import world.skratch.app.databinding.FragmentMapBinding
import app.map.marker.MarkerEventListener
import app.map.state.MapViewState
import app.inject.sync.MapViewModel

class AppMapFragment : BaseViewBindingFragment<FragmentMapBinding>() {

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMapBinding =
    FragmentMapBinding::inflate

  /**
   * Callback notified when the map listener reports a visibility change
   */
  var onStateChanged: ((Boolean) -> Unit)? = null

  private val mapListener = MapListener()
  /**
   * Set only in onMarkerDismissed, so startMapTracking calls from onResume do nothing before the
   * first dismissal.
   */
  var mapReady = false
  /**
   * Makes only the first non-null location move the camera; later updates just refresh
   * currentLocation.
   */
  var locationCentered = false

  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  lateinit var viewModel: MapViewModel

  var mapPresenter: MapViewState? = null

  override fun onPreAttach() {
    inject()
  }

  override fun onViewReady() {
    // Scoping to requireActivity() shares one MapViewModel with the host activity; it must be set
    // before onPostViewCreated reads viewModel.
    viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(MapViewModel::class.java)
  }

  fun stopMapTracking() {
    mapPresenter?.apply {
      // Clearing pending lets the next startMapTracking issue a new ease.
      pending = false
      mapView.cameraEaseController?.apply {
        enabled = false
        mapboxMap.cancelTransitions()
      }
    }
  }

  fun startMapTracking() {
    mapPresenter?.apply {
      // Skips the call while an ease is pending, so repeated resumes don't restart the camera
      // move.
      if (mapReady && !pending) {
        pending = true
        mapView.cameraEaseController?.apply {
          enabled = true
          val target = mapboxMap.cameraPosition.target
          // Keep the current longitude unless the camera has not been placed yet
          val center = if (target.latitude == 0.0) {
            zoom.center
          } else {
            LatLng(zoom.center.latitude, mapboxMap.cameraPosition.target.longitude)
          }
          // The first move is near-instant, later moves ease over 1000 ms
          var duration = 1
          if (firstMove) {
            firstMove = false
          } else {
            duration = 1000
          }
          easeTo(center, zoom.level, duration)
        }
      }
    }
  }

  fun centerOnCurrentLocation() {
    binding.mapView.moveCamera(binding.mapView.currentLocation?.toLatLng())
  }

  override fun onPause() {
    super.onPause()
    stopMapTracking()
  }

  override fun onResume() {
    super.onResume()
    startMapTracking()
  }

  override fun onPostViewCreated() {
    // The listener is attached before location observation starts.
    binding.mapView.setAppMaplistener(mapListener)
    observe(viewModel.location) { location ->
      binding.mapView.currentLocation = location

      if (location != null && !locationCentered) {
        locationCentered = true
        centerOnCurrentLocation()
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onDestroyViewCleanup() {
  }

  private inner class MapListener : MarkerEventListener {

    override fun onVisibilityChanged(isVisible: Boolean) {
      onStateChanged?.invoke(isVisible)
    }

    override fun onMarkerTapped() {
      observeAndNotify(this@AppMapFragment, viewModel.mapStyle, MapStyleObserver(this@AppMapFragment))
      observeAndNotify(this@AppMapFragment, viewModel.mapColors, MapColorsObserver(this@AppMapFragment))
    }

    override fun onMarkerDismissed() {
      mapReady = true

      binding.mapView.showGone(true)

      startMapTracking()

      // Binding the observers is deferred with runDelayed rather than run inside the dismissal
      // callback.
      runDelayed {
        ViewModelObserverBinder(this@AppMapFragment).invoke()
      }
    }
  }

}
