/*
 * Shows a bottom sheet describing one map pointer taken from the fragment arguments. After
 * injection, onViewReady fetches the view model, hands it the pointer and fills the icon, title,
 * subtitle and optional extra text. The back button pops the activity's back stack, and destroying
 * the view clears the pointer in the view model.
 */
package app.map.pointer.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import world.skratch.app.databinding.FragmentMapPlacePointerPanelBinding
import app.map.pointer.model.MapPointer
import world.skratch.app.scenes.map.mappointer.viewmodel.MapPointerViewModel
import app.ui.base.BaseSheetDialogFragment
import app.injection.viewmodels.ViewModelFactory
import app.ui.view.onClick
import app.ui.view.showGone

class MapPointerSheet : BaseSheetDialogFragment<FragmentMapPlacePointerPanelBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: MapPointerViewModel

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMapPlacePointerPanelBinding =
            FragmentMapPlacePointerPanelBinding::inflate

    override val sheetContainerView: View?
        get() = binding.containerBottomSheet

    /**
     * Injection runs here so viewModelFactory is set before onViewReady uses it.
     */
    override fun onPreAttach() {
        AndroidSupportInjection.inject(this)
    }

    override fun onViewReady() {
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(MapPointerViewModel::class.java)

        // Read once into a local, since each access to the getter reads and casts the argument
        // again.
        val mapPointer = mapPointer
        viewModel.updateMapPointer(mapPointer)

        binding.imgPlaceIcon.setImageResource(mapPointer.iconRes)

        binding.tvPlaceTitle.text = mapPointer.title
        binding.tvPlaceSubTitle.text = mapPointer.subTitle
        binding.tvPlaceAdditionalInfo.text = mapPointer.additionalInfo
        binding.tvPlaceAdditionalInfo.showGone(!mapPointer.additionalInfo.isNullOrEmpty())
    }

    /**
     * The cast is to a non-null type, so a missing or wrongly typed argument throws here.
     */
    private val mapPointer: MapPointer get() = arguments?.getSerializable("key_pointer") as MapPointer

    override fun onDestroyViewCleanup() {
    }

    override fun onDestroyView() {
        // Clears the pointer in the view model before the base class tears down the view.
        viewModel.clearMapPointer()
        super.onDestroyView()
    }

    override fun onPostViewCreated() {
        binding.btnBack.onClick(isFancy = true) { activity?.supportFragmentManager?.popBackStack() }
    }

}
