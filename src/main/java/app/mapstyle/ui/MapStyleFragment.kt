/*
 * Hosts the map style list. It injects its factory before attach. onViewReady then builds the view
 * model and the adapter, which is wired to StyleClickHandler. onPostViewCreated feeds each Loaded
 * state into the adapter. The order is required, because the observer reads the lateinit viewModel
 * and listAdapter set in onViewReady.
 */
package app.mapstyle.ui

import app.ui.view.inflate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.injection.viewmodels.ViewModelFactory
import app.mapstyle.adapter.MapStyleAdapter
import app.mapstyle.state.MapStyleState
import app.inject.sessions.MapStylesViewModel
import app.ui.base.BaseViewBindingFragment
import app.ui.view.observe
import app.util.inject
import javax.inject.Inject
import world.skratch.app.R
import world.skratch.app.databinding.FragmentMapthemeStyleBinding
import world.skratch.app.scenes.view.recyclerview.AppHorizontalLayoutManager

class MapStyleFragment : BaseViewBindingFragment<FragmentMapthemeStyleBinding>() {

    // Viewmodel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: MapStylesViewModel

    // Adapter
    lateinit var listAdapter: MapStyleAdapter

    override val bindingInflater = InflateFunction

    override fun onPreAttach() {
        // This runs before onViewReady, so viewModelFactory is set when the view model is
        // requested.
        inject()
    }

    override fun onViewReady() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MapStylesViewModel::class.java)

        binding.recyclerView.apply {
            listAdapter = MapStyleAdapter(this, StyleClickHandler(this@MapStyleFragment))
            layoutManager = AppHorizontalLayoutManager(requireContext())
            adapter = listAdapter
        }
    }

    override fun onPostViewCreated() {
        observe(viewModel.state) { state ->
            when (state) {
                is MapStyleState.Loaded -> {
                    listAdapter.apply {
                        // On the first state, selectedId is still null, so this call only rebinds.
                        // Take a first state with id 5: the ids differ, 5 is stored, and the list
                        // jumps without animation. A later click on unlocked id 9 sets
                        // animateScroll, so the 9 state scrolls smoothly.
                        val softRefresh = (selectedId == null)

                        this.styles = state.mapStyles
                        this.scrollToSelected(softRefresh)

                        // Theme has changed?
                        if (selectedId != state.selectedId) {
                            this.selectedId = state.selectedId
                            this.scrollToSelected(true)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroyViewCleanup() {
    }

    /**
     * Inflates without attaching and adds the view to the parent only on request, in which case
     * viewGroup must be non-null.
     */
    object InflateFunction : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMapthemeStyleBinding> {
        override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentMapthemeStyleBinding {
            val view = inflater.inflate(R.layout.fragment_maptheme_style, viewGroup, false)
            if (attachToParent) {
                viewGroup!!.addView(view)
            }

            return FragmentMapthemeStyleBinding.bind(view)
        }
    }


    companion object {
        const val initialSelection = 0
    }
}
