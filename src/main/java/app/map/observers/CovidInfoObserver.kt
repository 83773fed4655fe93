/*
 * Computes a visibility flag for the map view and passes it to showGone. Outside COVID mode, where
 * isCovid is not true or the map state is null, the flag is always true; in COVID mode, only an
 * Empty state makes it false.
 */
package app.map.observers

import app.ui.view.showGone
import world.skratch.app.services.manager.covid.model.CovidInfoState

class CovidInfoObserver(
    private val owner: ViewModelObserverBinder
) : (CovidInfoState) -> Unit {

    override fun invoke(state: CovidInfoState) {
        val fragment = owner.fragment
        val isVisible = if (fragment.viewModel.mapState.value?.isCovid != true) {
            true
        } else {
            when (state) {
                is CovidInfoState.Empty -> false
                else -> true
            }
        }

        fragment.binding.mapView.showGone(isVisible)
    }
}
