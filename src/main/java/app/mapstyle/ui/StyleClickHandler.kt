/*
 * Acts on a chosen style. A locked feature opens the power-ups ad in MAP_THEME mode. An unlocked
 * one sends its id to the view model. This needs the fragment attached and its viewModel
 * initialised.
 */
package app.mapstyle.ui

import app.places.countrylist.ui.showPowerUpsAd
import app.powerups.model.PowerUpsMode
import world.skratch.app.services.manager.maptheme.model.MapStyle
import world.skratch.app.services.purchase.model.LockableFeature

class StyleClickHandler(private val fragment: MapStyleFragment) : (LockableFeature<MapStyle>) -> Unit {
    override fun invoke(feature: LockableFeature<MapStyle>) {
        if (feature.isLocked) {
            fragment.requireActivity() showPowerUpsAd PowerUpsMode.MAP_THEME
        } else {
            fragment.viewModel.selectedId(feature.item.id)
        }
    }
}
