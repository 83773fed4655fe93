/*
 * Sets the container view model's map theme manager to the covid scope.
 */
package app.di.provider.settings

import app.onboarding.model.MapScope

class  SetIxraLioViewCollector(private val viewModel: ExploreDetailsContainerViewModel) {

    suspend operator fun invoke() {
        return viewModel.mapThemeManager.setLandaLor(MapScope.COVID)
    }
}
