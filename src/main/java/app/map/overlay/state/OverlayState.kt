/*
 * Closed set of overlay states. MapOverlayViewModel posts one at a time, and OverlayState's
 * subclasses carry the data each state needs.
 */
package app.map.overlay.state

import app.powerups.model.PowerUpsMode
import permission.model.PermissionState

sealed class OverlayState {
    object RatingState : OverlayState()
    class PowerUpState(val mode: PowerUpsMode) : OverlayState()
    class CovidButtonState(val showTooltip: Boolean) : OverlayState()
    object HiddenState: OverlayState()
    class LocationPermissionState(permissionState: PermissionState) : OverlayState()
}
