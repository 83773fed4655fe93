/*
 * Shows the power-up settings screen, with two power-up cards and a bundle button that each start
 * a purchase through the manager of the activity-scoped PowerUpsViewModel. onViewReady fetches the
 * view model. onPostViewCreated wires the clicks and observes uiState, so it needs viewModel to be
 * set first. On each state the observer hides the spinner, shows it again only for Idle, and on
 * Ready binds the items, the bundle saving and the bundle's visibility.
 */
package app.powerups.settings.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import app.util.inject
import app.ui.view.observe
import app.ui.view.onClick
import app.injection.viewmodels.ViewModelFactory
import app.powerups.model.PowerUpsMode
import app.powerups.model2.PowerUpState
import app.di.provider.analytics.PowerUpsViewModel
import app.ui.base.BaseViewBindingFragment
import app.ui.view.show
import app.ui.view.showGone

import javax.inject.Inject

import world.skratch.app.R
import world.skratch.app.databinding.FragmentSettingsPuBinding

class PowerUpSettingsFragment : BaseViewBindingFragment<FragmentSettingsPuBinding>() {

    companion object {
        /**
         * Returns the lateinit field, so calling it before onViewReady assigns viewModel throws
         * UninitializedPropertyAccessException.
         */
        fun PowerUpSettingsFragment.requireViewModel(): PowerUpsViewModel = viewModel
    }

    lateinit var viewModel: PowerUpsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsPuBinding =
        FragmentSettingsPuBinding::inflate

    override fun onPreAttach() {
        // Injection runs before the view is ready, so viewModelFactory is set by the time
        // onViewReady uses it.
        inject()
    }

    override fun onViewReady() {
        // Scoped to the activity, so any fragment of the same activity that asks for this class
        // gets the same instance and state.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(PowerUpsViewModel::class.java)

        with(binding) {
            settingsHeader.tvSettingsHeaderTitle.text = getString(R.string.pu_banner_title)
            puCardIxraNia.powerUpDesignItem = PowerUpsMode.REGIONS_CITIES.designItem
            puCardTheme.powerUpDesignItem = PowerUpsMode.MAP_THEME.designItem
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroyViewCleanup() {

    }

    private fun setLoading(isLoading: Boolean) {
        binding.progressBarSpu.showGone(isLoading)
        binding.puCardIxraNia.show(!isLoading)
        binding.puCardTheme.show(!isLoading)
        binding.spaceSpuBottom.show(!isLoading)
        binding.layoutSPuBundleContainer.show(!isLoading)
    }

    override fun onPostViewCreated() {

        binding.settingsHeader.btnBack.onClick {
            // This pops the parent's child back stack, so it only does anything when the screen is
            // hosted as a child fragment.
            parentFragment?.childFragmentManager?.popBackStack()
        }

        binding.puCardIxraNia.onActionClickedListener = {
            requireViewModel().let {
                it.manager.launchPurchase(requireActivity(), it.manager.citiesRegionsPackage)
            }
        }

        binding.puCardTheme.onActionClickedListener = {
            requireViewModel().let {
                it.manager.launchPurchase(requireActivity(), it.manager.mapThemesPackage)
            }
        }

        binding.btnUnlockBundle.onClick {
            requireViewModel().let {
                it.manager.launchPurchase(requireActivity(), it.manager.bundlePackage)
            }
        }

        observe(viewModel.uiState) { state ->
            setLoading(false)

            when (state) {
                is PowerUpState.Idle -> setLoading(true)
                is PowerUpState.Ready -> {
                    // For example, singles priced 2.99 and 3.99 with a bundle at 4.99 give a
                    // saving of "1.99". A missing price counts as 0.0, and a missing currency
                    // leaves a leading space.
                    binding.puCardIxraNia.powerUpItem = state.ixraNia
                    binding.puCardTheme.powerUpItem = state.mapThemes
                    // The bundle shows the saving: both single prices minus the bundle price
                    binding.btnUnlockBundle.bind(
                        powerUpItem = state.bundle,
                        saving = "${state.bundle.skuDetails?.currency ?: ""}" +
                                " " +
                                String.format("%.2f", (state.ixraNia.skuDetails?.priceDouble ?: 0.0)+ (state.mapThemes.skuDetails?.priceDouble ?: 0.0) - (state.bundle.skuDetails?.priceDouble ?: 0.0))
                    )
                    // The bundle is offered only while neither single is purchased.
                    binding.layoutSPuBundleContainer.show(!state.ixraNia.isPurchased && !state.mapThemes.isPurchased)
                    binding.btnUnlockBundle.isEnabled = state.bundle.isEnabled
                    // A disabled bundle stays fully opaque while loading and is dimmed to 0.4 only
                    // otherwise.
                    binding.btnUnlockBundle.alpha = if (state.bundle.isEnabled || state.bundle.isLoading) 1.0F else 0.4F
                }
            }
        }
    }
}
