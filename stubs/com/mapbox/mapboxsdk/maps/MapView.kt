// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.maps.MapView: the SDK renders natively and can't run here,
// so this is a plain FrameLayout that draws nothing; a tap on it reaches the map's click listeners.
package com.mapbox.mapboxsdk.maps

import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val map = MapboxMap(this)
    var isDestroyed = false
        private set

    /** The map is ready on the next turn of the main looper, as the SDK answers asynchronously. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { if (!isDestroyed) callback.onMapReady(map) }
    }

    fun onCreate(savedInstanceState: Bundle?) {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onLowMemory() {}
    fun onSaveInstanceState(outState: Bundle) {}
    fun onDestroy() {
        isDestroyed = true
        map.cancelTransitions()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Any finger lift counts as a click here, even one ending a drag.
        if (event.action == MotionEvent.ACTION_UP) map.onClick(PointF(event.x, event.y))
        return true
    }
}
