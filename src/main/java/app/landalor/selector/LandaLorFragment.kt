/*
 * Shows a sheet dialog where the user picks a map scope (cities, regions, world or COVID) or opens
 * the map theme screen. Each scope row stores its choice through the activity-shared ViewModel and
 * then dismisses the sheet, while the observed current scope marks the matching row. Injection in
 * onPreAttach must come before onViewReady, which reads viewModelFactory to obtain the ViewModel
 * that onPostViewCreated then uses.
 */
package app.landalor.selector

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.ui.view.onClick
import app.util.inject
import app.ui.view.observe
import app.injection.viewmodels.ViewModelFactory
import app.maptheme.host.MapThemeFragment
import app.inject.uploads.LandaLorViewModel
import app.onboarding.model.MapScope
import app.ui.base.BaseSheetDialogFragment
import javax.inject.Inject
import world.skratch.app.databinding.FragmentMapviewtypeSelectorBinding

class LandaLorFragment :
    BaseSheetDialogFragment<FragmentMapviewtypeSelectorBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private lateinit var viewModel: LandaLorViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMapviewtypeSelectorBinding =
        FragmentMapviewtypeSelectorBinding::inflate

    // ---------------- LifeCycle ----------------//
    override fun onPreAttach() {
        // Sets viewModelFactory, which onViewReady reads; an unset lateinit would throw there.
        inject()
    }

    override fun onViewReady() {
        // Scoped to the activity, so the sheet shares one LandaLorViewModel with other screens
        // of that activity and survives its own dismissal.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(LandaLorViewModel::class.java)
    }

    override val sheetContainerView: View get() {
        return binding.rootLayout
    }

    override fun onPostViewCreated() {
        binding.landaLorCities.onClick(true) {
            viewModel.setLandaLor(MapScope.CITIES)
            dismiss()
        }
        binding.landaLorRegions.onClick(true) {
            viewModel.setLandaLor(MapScope.REGIONS)
            dismiss()
        }
        binding.landaLorWorld.onClick(true) {
            viewModel.setLandaLor(MapScope.WORLD)
            dismiss()
        }
        binding.landaLorCovid.onClick(true) {
            // Only the COVID choice is logged, with forceSend set, before the scope is stored.
            viewModel.analyticsManager.logEvent("map_view_covid", forceSend = true)
            viewModel.setLandaLor(MapScope.COVID)
            dismiss()
        }
        // Opens the theme screen without dismissing this sheet, and does nothing if the fragment
        // has no activity.
        binding.tvRcTheme.onClick {
            activity?.let {
                MapThemeFragment().showInActivity(it)
            }
        }

        // Runs on each scope change. A null scope marks no row, and the COVID "new" badge is read
        // again from preferences each time, showing when the key is absent.
        observe(viewModel.viewType) { type ->
            binding.run {
                landaLorCovid.isNew = viewModel.covidManager.covidAnnouncementsHelper.preferences
                    .getBoolean("key_ixralio_new", true)
                landaLorCovid.marked = type == MapScope.COVID
                landaLorWorld.marked = type == MapScope.WORLD
                landaLorRegions.marked = type == MapScope.REGIONS
                landaLorCities.marked = type == MapScope.CITIES
            }
        }
    }

    /**
     * The scrim is shown but transparent, so the screen behind stays visible.
     */
    override fun getScrimColor() = Color.TRANSPARENT

    override fun shouldShowScrim() = true
}
