/*
 * Shows a bottom-sheet panel for a place. After injection in onPreAttach, onViewReady gets
 * PlaceInfoPanelViewModel from the injected factory and starts loading, using the place type from
 * the arguments and territoryId. onPostViewCreated wires the back, visited and want-visit buttons
 * to the view model and renders its placeInfo, dismissing the sheet when that value is null.
 * Leaving, either through the back button or when the view is destroyed, clears the view model's
 * placeId and calls applySelection.
 */
package app.ixrania.rcterritoryinfopanel.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import world.skratch.app.databinding.FragmentRcInfoPanelBinding
import app.di.provider.storage.PlaceInfoPanelViewModel
import app.util.inject
import app.ui.view.loadImage
import app.ui.view.observe
import app.ui.view.onClick
import app.injection.viewmodels.ViewModelFactory
import app.places.countrylist.ui.placeInfoFragment
import app.ui.base.BaseSheetDialogFragment
import kotlinx.coroutines.launch
import world.skratch.app.services.manager.places.model.markable.VisitedState
import world.skratch.app.services.manager.places.model.places.PlaceType
import javax.inject.Inject

class RcInfoPanelFragment : BaseSheetDialogFragment<FragmentRcInfoPanelBinding>() {

    /**
     * Assigned in onViewReady; reading it earlier throws UninitializedPropertyAccessException,
     * which loadPlaceData guards against.
     */
    private lateinit var viewModel: PlaceInfoPanelViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read each time loadPlaceData runs, so a new value takes effect only on the next call.
     */
    var territoryId: String? = null

    companion object {
        const val defaultIndex = 0
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?,
        Boolean) -> FragmentRcInfoPanelBinding
        get() = RcInfoPanelBindingInflater

    override fun onPreAttach() {
        inject()
    }

    override fun onViewReady() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PlaceInfoPanelViewModel::class.java)
        loadPlaceData()
    }

    override val sheetContainerView: View get() {
        // This is the same FrameLayout as the binding root, because the inflater passes it for
        // both slots.
        return binding.containerBottomSheet
    }

    fun loadPlaceData() {
        // Does nothing until onViewReady has created the view model
        if (this::viewModel.isInitialized) {
            // The cast is to a non-null type, so missing arguments or a missing key_place_type
            // entry throw here.
            val placeType: PlaceType = arguments?.getSerializable("key_place_type") as PlaceType
            val placeId: String? = territoryId

            viewModel.placeType = placeType

            viewModel.viewModelScope.launch {
                // Runs in the view model's scope, so it is not tied to this fragment's view
                // lifecycle.
                viewModel.setup(placeId, placeType)
            }
        }
    }

    override fun onDestroyView() {
        // This is the same clearing sequence as the back button, so every way of leaving applies a
        // selection with no place.
        viewModel.placeId = null
        viewModel.applySelection()
        super.onDestroyView()
        placeInfoFragment = null
    }

    /**
     * Left empty; the cleanup this fragment needs happens in onDestroyView.
     */
    override fun onDestroyViewCleanup() {}

    override fun onPostViewCreated() {
        binding.btnBack.onClick(true) {
            viewModel.placeId = null
            viewModel.applySelection()
            // Does nothing if the fragment has no activity at the time of the click.
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.buttonVisited.onClick(true) {
            viewModel.viewModelScope.launch {
                viewModel.onVisitedClicked()
            }
        }

        binding.buttonWantVisit.onClick(true) {
            viewModel.viewModelScope.launch {
                viewModel.onWantVisitClicked()
            }
        }

        observe(viewModel.placeInfo) {
            if (it != null) {
                with(binding) {
                    imgOutline.loadImage(it.iconRes)

                    tvName.text = it.name

                    tvParentName.text = it.parentName

                    // For VISITED or WANT_VISIT exactly one button is active; for any other state
                    // both are inactive.
                    buttonVisited.setActive(it.visitedState == VisitedState.VISITED)
                    buttonWantVisit.setActive(it.visitedState == VisitedState.WANT_VISIT)
                }
            } else {
                // A null placeInfo closes the sheet instead of rendering empty fields.
                dismiss()
            }
        }
    }
}
