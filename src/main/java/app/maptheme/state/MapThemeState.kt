/*
 * UI state for the color list. Loaded carries each color with its lock flag and a selected id,
 * which may be null.
 */
package app.maptheme.state

import world.skratch.app.services.manager.maptheme.model.MapColors
import world.skratch.app.services.purchase.model.LockableFeature

sealed class MapThemeState {
    class Loaded(val mapColors: List<LockableFeature<MapColors>>,
                 val selectedId: Int?) : MapThemeState()
}
