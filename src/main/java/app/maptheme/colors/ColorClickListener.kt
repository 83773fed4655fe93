/*
 * Handles a tap on a map color. A locked color opens the power-ups ad in map-theme mode on the
 * hosting activity. Any other color's id is passed to the fragment's view model as the new
 * selection.
 */
package app.maptheme.colors

import app.places.countrylist.ui.showPowerUpsAd
import app.powerups.model.PowerUpsMode
import world.skratch.app.services.manager.maptheme.model.MapColors
import world.skratch.app.services.purchase.model.LockableFeature

class ColorClickListener(val fragment: MapColorsFragment): (LockableFeature<MapColors>) -> Unit {
    override fun invoke(feature: LockableFeature<MapColors>) {
        // Locked colors lead to the power-ups screen instead of being selected
        if (feature.isLocked)
            fragment.requireActivity().showPowerUpsAd(PowerUpsMode.MAP_THEME)
        else fragment.viewModel.selectedId(feature.item.id)
    }
}
