/*
 * Extension functions that open territory and place panels and the territory chooser from an
 * activity, each passing its arguments to the matching fragment show function, plus an italic span
 * helper.
 */
package app.places.countrylist.ui

import android.app.Activity
import app.places.territory.model2.TerritoryChooserParameters
import world.skratch.app.services.manager.places.model.places.PlaceType
import world.skratch.app.services.manager.places.model.places.Territory

/** The names the callers use for the show functions of TerritoryFragmentsKt. */
fun Activity.showTerritoryInfoPanel(territoryId: String?, allowHyperlink: Boolean = false) =
    showTerritoryInfoPanelFragment(territoryId, allowHyperlink)

fun Activity.showPlaceInfoPanel(placeType: PlaceType, id: String?) = showPlaceInfoPanelFragment(placeType, id)

/**
 * Passes null as the middle argument of showTerritoryChooserFragment; the listener's Territory is
 * nullable, so callers must handle null.
 */
fun Activity.showTerritoryChooser(parameters: TerritoryChooserParameters, onChangeListener: (Territory?) -> Unit) =
    showTerritoryChooserFragment(parameters, null, onChangeListener)

/**
 * Unlike its neighbours, this is a plain function that takes the activity as a parameter.
 */
fun toggleRcTerritoryInfoPanel(activity: Activity, territoryId: String?) = activity.showRcTerritoryInfoPanelFragment(territoryId)

/**
 * createStyledSpan applies Typeface.ITALIC to spanText within this string.
 */
fun String.toItalicSpannable(spanText: String) = createStyledSpan(this, spanText, android.graphics.Typeface.ITALIC)
