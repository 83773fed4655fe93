/*
 * Shows the transport tab of an explore details screen: a place's airports, driving side and metro
 * systems, read from a view model shared with the parent fragment. inject() in onPreAttach
 * supplies the factory, which onViewReady then uses to fetch the view model. getSubjectSuffix and
 * onPostViewCreated both read viewModel, so they need it to be set first. Once the views exist,
 * the observed explore state chooses between the progress bar, the content and the error layout,
 * and a loaded state fills the three sub-views. Tapping an airport opens a map pointer sheet, and
 * tapping a transport system opens its image.
 */
package explore.details.transport

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import app.util.inject
import app.ui.view.observe
import world.skratch.app.R
import app.injection.viewmodels.ViewModelFactory
import app.ui.view.showGone
import world.skratch.app.databinding.FragmentExploreTransportBinding
import app.explore.details.container.ExploreDetailsBaseFragment
import app.explore.details.model.ExploreState
import world.skratch.app.scenes.explore.details.container.viewmodel.ExploreSharedViewModel
import world.skratch.app.scenes.explore.details.transport.ui.MetroImageActivity
import app.map.pointer.model.MapPointer
import app.map.pointer.view.MapPointerSheet
import world.skratch.app.services.manager.explore.model.ExploreAirport
import world.skratch.app.services.manager.explore.model.ExploreTransportSystem
import javax.inject.Inject

class ExploreTransportFragment : ExploreDetailsBaseFragment<FragmentExploreTransportBinding>() {

    companion object {
        private val DEFAULT_INDEX = 0
    }

    override val bindingInflater: (
        LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentExploreTransportBinding = FragmentExploreTransportBinding::inflate

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: ExploreSharedViewModel

    override fun onPreAttach() {
        inject()
    }

    override fun onViewReady() {
        // Using the parent as the owner gives this tab the same ExploreSharedViewModel instance as
        // any other child of that parent that asks for it.
        val parentFragment = requireParentFragment()
        viewModel = ViewModelProviders.of(parentFragment, viewModelFactory)
            .get(ExploreSharedViewModel::class.java)

        ViewCompat.setNestedScrollingEnabled(binding.scrollView, true)
    }

    /**
     * Joins the transport title, a space and the place name. With no place loaded yet the name is
     * empty, so the result ends with the space.
     */
    override fun getSubjectSuffix(): String {
        val postfix = StringBuilder()
            .append(getString(R.string.explore_transport_title))
            .append(' ')
            .append(viewModel.place.value?.name ?: "")
        return postfix.toString()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the tab tracks it again.
        viewModel.trackTabOpened("id_explore_transport")
    }

    override fun onPostViewCreated() {
        binding.etsAirportView.onAirportClickedListener = onAirportClicked
        binding.etsMetroSystemsView.onTransportSystemClicked = onTransportSystemClicked

        binding.exploreReportView.listener = reportListener

        // Each state shows at most one of progress, content and error. A state of any other type
        // hides all three.
        observe(viewModel.exploreState) { state ->

            binding.progressBar.showGone(state is ExploreState.Loading)

            val isLoaded = state is ExploreState.Loaded
            binding.scrollView.showGone(isLoaded)

            binding.connectionErrorLayout.root.showGone(state is ExploreState.Error)

            if (isLoaded) {
                // exploreInfo may be null, and then every sub-view gets null.
                val transportInfo = (state as ExploreState.Loaded).exploreInfo

                binding.etsAirportView.airPorts = transportInfo?.orderedAirports

                binding.etsDrivingView.drivingSideRight = transportInfo?.drivingSideRight

                binding.etsMetroSystemsView.transportSystems = transportInfo?.orderedTransportSystems ?: null
            }
        }
    }

    override fun onDestroyViewCleanup() {}

    /**
     * A pointer is built only when the airport has coordinates. If not, the tap does nothing. A
     * missing name or location becomes an empty string.
     */
    private val onAirportClicked: (ExploreAirport) -> Unit = { airport ->
        var pointer: MapPointer? = null

        airport.latLng?.let {
            pointer = MapPointer(
                airport.name ?: "",
                airport.location ?: "",
                airport.code,
                airport.latLng!!,
                R.drawable.ic_transport_airplane
            )
        }

        pointer?.let { p ->
            activity?.let { act ->
                val fragment = MapPointerSheet().apply {
                    // MapPointer is passed through putSerializable, so it has to stay
                    // Serializable.
                    arguments = Bundle().apply {
                        putSerializable("key_pointer", p)
                    }
                }

                fragment.showInActivity(act)
            }
        }
    }

    /**
     * Nothing happens when the fragment has no activity or the system has no image URL. Otherwise
     * MetroImageActivity gets the system name (empty if null) and the URL.
     */
    private val onTransportSystemClicked: (ExploreTransportSystem) -> Unit = { system ->
        activity?.let {
            val imgUrl = system.imageUrl

            if (!imgUrl.isNullOrEmpty()) {
                activity?.startActivity(
                    activity?.let { itAct ->
                        Intent(itAct, MetroImageActivity::class.java).apply {
                            putExtra("key_name", system.name ?: "")
                            putExtra("key_url", imgUrl)
                        }
                    }
                )
            }
        }
    }
}
