/*
 * Runs the optional action when a map operation finishes, while cancellation does nothing.
 */
package app.ui.view

import com.mapbox.mapboxsdk.maps.MapboxMap

class NullableActionCallback(private val action: (() -> Unit)?) : MapboxMap.CancelableCallback {
    override fun onCancel() { }
    override fun onFinish() {
        action?.invoke()
    }
}
