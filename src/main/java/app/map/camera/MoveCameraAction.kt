/*
 * Moves the camera to the stored location through the owner's proxyState, doing nothing when that
 * state is null.
 */
package app.map.camera

import com.mapbox.mapboxsdk.geometry.LatLng
import shared.util.CoroutineUtils

class MoveCameraAction(
    private val owner: PlaceMapPoint,
    private val location: LatLng?
) : () -> Unit {

    override fun invoke() {
        owner.proxyState?.let {
            CoroutineUtils.moveCamera(it, location, 6.0, true)
        }
    }
}
