package app.places.countrylist.ui

import android.app.Activity
import app.places.territory.model2.TerritoryChooserParameters
import world.skratch.app.services.manager.places.model.places.Territory

/** The territory chooser as the covid passport calls it: only a chosen territory reaches [onChangeListener]. */
@JvmName("showTerritoryChooserChosen")
fun Activity.showTerritoryChooser(parameters: TerritoryChooserParameters, onChangeListener: (Territory) -> Unit) =
    showTerritoryChooser(parameters) { it?.let(onChangeListener) }

/**
 * Declared infix, so it reads as: activity showPowerUpsAd mode.
 */
infix fun Activity.showPowerUpsAd(mode: app.powerups.model.PowerUpsMode) = showPowerUpsAdFragment(mode)
