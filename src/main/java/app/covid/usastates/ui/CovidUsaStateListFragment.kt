/*
 * Shows a bottom sheet that lists regions and their COVID open state, fed by
 * CovidUsaStateListViewModel. Tapping a row opens CovidStandaloneActivity for that place and
 * closes the sheet. Injection in onPreAttach supplies the factory. onViewReady then creates the
 * view model and attaches the adapter. onPostViewReady must run after onViewReady, because it
 * reads the lateinit viewModel.
 */
package app.covid.usastates.ui

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.covid.region.RegionAdapter
import app.covid.usastates.viewmodel.CovidUsaStateListViewModel
import app.injection.viewmodels.ViewModelFactory
import app.ui.base.BaseBottomSheetFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import world.skratch.app.R
import world.skratch.app.scenes.explore.usastates.ui.CovidStandaloneActivity

class CovidUsaStateListFragment :
        BaseBottomSheetFragment(R.layout.fragment_covid_usa_statelist) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: CovidUsaStateListViewModel

    /**
     * The click lambda receives the tapped item. Its id goes out as the "key_place_id" extra.
     * dismiss() runs after the activity is started, so the sheet does not stay behind it.
     */
    private val adapter = RegionAdapter {
        requireActivity()
                .apply {
                    startActivity(
                            Intent(requireActivity(), CovidStandaloneActivity::class.java)
                                    .putExtra("key_place_id", it.id)
                    )
                }
        dismiss()
    }

    override fun onPreAttach() {
        AndroidSupportInjection.inject(this)
    }

    override fun onViewReady() {
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(CovidUsaStateListViewModel::class.java)

        requireView().findViewById<RecyclerView>(R.id.recyclerViewUS).apply {
            adapter = this@CovidUsaStateListFragment.adapter
        }
    }

    override fun onPostViewReady() {

        // Each emission replaces the adapter's whole list and redraws every row. A null emission
        // is passed on to the adapter as it is.
        viewModel.states.observe(this, Observer { data ->
            adapter.regions = data
            adapter.notifyDataSetChanged()
        })
    }
}
