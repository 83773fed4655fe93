/*
 * Screen state that carries the styles with their lock flags and the selected id, or null when
 * nothing is selected.
 */
package app.mapstyle.state

import world.skratch.app.services.manager.maptheme.model.MapStyle
import world.skratch.app.services.purchase.model.LockableFeature

sealed class MapStyleState {
    class Loaded(
        val mapStyles: List<LockableFeature<MapStyle>>,
        val selectedId: Int?
    ) : MapStyleState()
}
