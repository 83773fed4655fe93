/*
 * Emits the view model's prebuilt menu list once into the given liveData scope.
 */
package app.di.provider.settings

import androidx.lifecycle.LiveDataScope
import app.explore.details.model.ExploreDetailsContainerMenu

class GetMenuItemsCollector(private val viewModel: ExploreDetailsContainerViewModel) {
    suspend operator fun invoke(receiver: LiveDataScope<List<ExploreDetailsContainerMenu>>) {
        return receiver.emit(viewModel.markableMenuItems)
    }
}
