/*
 * Shows the map colors in a horizontal list and keeps that list in step with the view model's
 * state. onPreAttach injects the factory, onViewReady creates the view model and the adapter, and
 * onPostViewCreated starts observing. The order matters because the click listener and the
 * observer both read the lateinit viewModel and listAdapter. Each loaded state replaces the
 * adapter's items and can move its selection.
 */
package app.maptheme.colors

import app.ui.view.observe
import app.util.inject
import android.view.LayoutInflater
import android.view.ViewGroup
import app.inject.accounts.MapColorsViewModel
import app.injection.viewmodels.ViewModelFactory
import app.maptheme.colors.adapter.ColorsAdapter
import app.maptheme.state.MapThemeState
import app.ui.base.BaseViewBindingFragment
import javax.inject.Inject
import world.skratch.app.databinding.FragmentMapthemeColorsBinding
import world.skratch.app.scenes.view.recyclerview.AppHorizontalLayoutManager
import androidx.lifecycle.ViewModelProviders

class MapColorsFragment : BaseViewBindingFragment<FragmentMapthemeColorsBinding>() {

    companion object {
        const val NO_ID = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: MapColorsViewModel
    lateinit var listAdapter: ColorsAdapter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMapthemeColorsBinding =
        FragmentMapthemeColorsBinding::inflate

    override fun onPreAttach() {
        inject()
    }

    override fun onViewReady() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MapColorsViewModel::class.java)
        binding.recyclerView.apply {
            // The listener keeps this fragment and reads its viewModel on every tap, which works
            // because viewModel is assigned on the line above.
            listAdapter = ColorsAdapter(this, ColorClickListener(this@MapColorsFragment))
            layoutManager = AppHorizontalLayoutManager(requireContext())
            adapter = listAdapter
        }
    }

    override fun onPostViewCreated() {
        // Push every loaded state into the adapter
        observe(viewModel.uiState) { it: MapThemeState ->
            (it as? MapThemeState.Loaded)?.also {
                listAdapter.items = it.mapColors
                // The argument is true only while the adapter has no selected id, for example
                // before the first loaded state sets one.
                listAdapter.scrollToSelected(listAdapter.selectedId == null)

                // Runs only when the state's selection differs from the adapter's, so repeated
                // states with the same id skip this second scroll.
                if (listAdapter.selectedId != it.selectedId) {
                    listAdapter.selectedId = it.selectedId
                    listAdapter.scrollToSelected(true)
                }
            }
        }
    }
}
