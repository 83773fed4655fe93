package world.skratch.app.scenes.map.appmap.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * These names resolve to the observer types in app.map.observers.
 */
typealias MapStyleObserver = app.map.observers.MapStyleObserver
typealias MapColorsObserver = app.map.observers.MapColorsObserver
typealias ViewModelObserverBinder = app.map.observers.ViewModelObserverBinder

/** Observes [liveData] for the owner's lifecycle, passing on its values but null; the current value comes at once. */
fun <T : Any> observeAndNotify(owner: LifecycleOwner, liveData: LiveData<out T?>, observer: (T) -> Unit) =
    liveData.observe(owner, Observer { it?.let(observer) })

/**
 * center and level read latLng and zoom unchanged.
 */
val app.map.camera2.AppMapZoom.center get() = latLng
val app.map.camera2.AppMapZoom.level get() = zoom
