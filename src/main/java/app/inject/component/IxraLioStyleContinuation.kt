/*
 * Switches the map theme manager to the COVID map scope.
 */
package app.inject.component

import app.onboarding.model.MapScope

suspend fun MainControllersViewModel.setIxraLioViewStyle() {
    mapThemeManager.setLandaLor(MapScope.COVID)
}
