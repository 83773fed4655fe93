package app.map.marker

import world.skratch.app.services.manager.places.model.places.PlaceType

interface PlaceSelectionListener {
    /**
     * Places are identified by name alone.
     */
    fun onPlaceSelected(placeName: String)
    fun onPlaceAdded(placeName: String, placeType: PlaceType)
    fun onPlaceRemoved(placeName: String)
}
