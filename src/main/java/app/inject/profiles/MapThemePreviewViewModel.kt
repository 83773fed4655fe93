/*
 * Exposes the map theme manager's current map colors to a preview screen as LiveData, passing them
 * through without any transformation or state of its own.
 */
package app.inject.profiles

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.maptheme.manager.MapThemeManager
import javax.inject.Inject
import world.skratch.app.services.manager.maptheme.model.MapColors

class MapThemePreviewViewModel @Inject constructor (
    mapThemeManager: MapThemeManager,
) : ViewModel() {

    val colors: LiveData<MapColors?> = mapThemeManager.mapColors
}
