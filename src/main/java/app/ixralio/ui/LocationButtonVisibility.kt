/*
 * Shows the current-location button only when visible is false, location permission is granted and
 * the map theme is not covid; a null permission state hides it.
 */
package app.ixralio.ui

import app.ui.view.show
import app.ui.view.showGone

class LocationButtonVisibility(val fragment: MainControllerFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        fragment.binding.btnCurrentLocation.show(
            !visible && fragment.viewModel.permissionState.value?.isGranted == true
                && fragment.viewModel.mapTheme.value?.isCovid != true, true
        )
    }
}
