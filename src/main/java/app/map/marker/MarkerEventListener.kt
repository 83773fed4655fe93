/*
 * Callbacks a marker uses to report visibility changes, taps and dismissal.
 */
package app.map.marker

interface MarkerEventListener {
    fun onVisibilityChanged(visible: Boolean)
    fun onMarkerTapped()
    fun onMarkerDismissed()
}
