// Stand-in for Google Play services location and settings (com.google.android.gms.location): the device's fused location
// provider can't be had here. All clients share one device: a test or the start feeds it a location through the
// library's own setMockLocation, which becomes the last location and reaches every registered callback. The location
// settings check always passes.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient()
    @JvmStatic fun getSettingsClient(context: Context) = SettingsClient()
}

class FusedLocationProviderClient internal constructor() {
    val lastLocation: Task<Location?> get() = Tasks.forResult(deviceLocation)

    /**
     * The request argument is ignored here, so no updates arrive on an interval and only
     * setMockLocation delivers them. A null looper means the main looper here, whereas the library
     * makes callbacks on the calling thread.
     */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        callbacks[callback] = Handler(looper ?: Looper.getMainLooper())
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        callbacks.remove(callback)
        return Tasks.forResult(null)
    }

    /**
     * Does nothing here, and setMockLocation works without it, whereas the library needs mock mode
     * turned on before it accepts mock locations.
     */
    fun setMockMode(isMockMode: Boolean): Task<Void?> = Tasks.forResult(null)

    /** Feeds the shared device a location fix. */
    fun setMockLocation(location: Location): Task<Void?> {
        deviceLocation = location
        callbacks.forEach { (callback, handler) -> handler.post { callback.onLocationResult(LocationResult.create(listOf(location))) } }
        return Tasks.forResult(null)
    }

    private companion object {
        var deviceLocation: Location? = null
        val callbacks = LinkedHashMap<LocationCallback, Handler>()
    }
}

open class LocationCallback {
    open fun onLocationResult(result: LocationResult?) {}
}

class LocationResult private constructor(val locations: List<Location>) {
    val lastLocation get() = locations.lastOrNull()

    companion object {
        @JvmStatic fun create(locations: List<Location>) = LocationResult(locations)
    }
}

class LocationRequest {
    private var intervalMs = 3_600_000L
    private var fastestIntervalMs = 600_000L
    private var priorityCode = PRIORITY_BALANCED_POWER_ACCURACY
    val interval get() = intervalMs
    val fastestInterval get() = fastestIntervalMs
    val priority get() = priorityCode

    fun setInterval(millis: Long) = apply { intervalMs = millis }
    fun setFastestInterval(millis: Long) = apply { fastestIntervalMs = millis }
    fun setPriority(priority: Int) = apply { priorityCode = priority }

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
        @JvmStatic fun create() = LocationRequest()
    }
}

class LocationSettingsRequest private constructor(val locationRequests: List<LocationRequest>) {
    class Builder {
        private val requests = ArrayList<LocationRequest>()
        fun addLocationRequest(request: LocationRequest) = apply { requests.add(request) }
        fun build() = LocationSettingsRequest(requests.toList())
    }
}

class LocationSettingsResponse internal constructor()

class SettingsClient internal constructor() {
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> = Tasks.forResult(LocationSettingsResponse())
}
