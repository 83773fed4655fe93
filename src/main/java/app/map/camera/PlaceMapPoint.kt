/*
 * A map overlay point that carries an optional place and location; it leaves taps unhandled by
 * returning false, clears nothing and passes selection to the base class.
 */
package app.map.camera

import android.graphics.PointF
import com.mapbox.mapboxsdk.geometry.LatLng
import world.skratch.app.services.manager.places.model.places.BasePlace

class PlaceMapPoint : MapOverlay() {

    var place: BasePlace? = null
    var location: LatLng? = null

    override fun setSelected(selected: Boolean, animated: Boolean) {
        super.setSelected(selected, animated)
    }

    override fun onTap(point: PointF?): Boolean {
        return false
    }

    override fun clear() {
    }
}
