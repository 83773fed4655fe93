/*
 * Shows a power-up offer screen whose header, colors, action and dismiss link depend on a
 * PowerUpsMode read from the fragment arguments. Injection runs before the view is ready, and
 * onViewReady then fetches an activity-scoped PowerUpsAdViewModel and configures the views.
 * onPostViewCreated wires clicks that buy a package, open settings or pop the back stack, and it
 * renders the view model's item stream into loading, title text or dismissal. A custom inflater
 * builds the view binding and fails fast when a required view is absent.
 */
package app.powerups.ads.ui

import app.ui.view.inflate
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.ui.view.getColorCompat
import app.util.inject
import app.ui.view.observe
import app.ui.view.onClick
import app.di.provider.notifications.PowerUpsAdViewModel
import app.explore.binding.PowerUpHeaderBinding
import app.injection.viewmodels.ViewModelFactory
import app.powerups.model.PowerUpsMode
import app.powerups.state.PowerUpsAdState
import app.ui.base.BaseViewBindingFragment
import androidx.core.view.isVisible
import app.ui.view.showGone
import javax.inject.Inject
import world.skratch.app.R
import world.skratch.app.scenes.main.container.ui.MainActivity
import world.skratch.app.scenes.powerups.common.view.PowerUpHeaderRcView
import world.skratch.app.scenes.powerups.common.view.PowerUpHeaderView

class PowerUpAdsFragment : BaseViewBindingFragment<PowerUpHeaderBinding>() {

    /**
     * Supplies the inflater that builds the binding used by the rest of the fragment.
     */
    override val bindingInflater = AdsBindingInflater

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Assigned in onViewReady, so it must run before the click handler or observer in
     * onPostViewCreated touches it, or the lateinit access throws.
     */
    lateinit var viewModel: PowerUpsAdViewModel


    /**
     * Injects viewModelFactory before onViewReady reads it.
     */
    override fun onPreAttach() {
        inject()
    }

    override fun onViewReady() {
        // Scoping to the activity rather than the fragment means other fragments in the same
        // activity get this same view model instance, so mode and observing are set on shared
        // state.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[PowerUpsAdViewModel::class.java]
            .also {
                it.mode = mode
                it.setObserving(true)
            }
        with(binding) {
            headerView.powerUpDesignItem = mode.designItem
            // The header view and the recycler header are mutually exclusive: REGIONS_CITIES shows
            // only the recycler, and every other mode shows only the plain header.
            headerView.isVisible = mode != PowerUpsMode.REGIONS_CITIES
            headerRecyclerView.powerUpDesignItem = mode.designItem
            headerRecyclerView.isVisible = mode == PowerUpsMode.REGIONS_CITIES
            // button
            layoutPuaActionContainer.backgroundTintList =
                ColorStateList.valueOf(requireContext().getColorCompat(mode.designItem.color))

            // USA mode hides the dismiss link, because its action button already finishes the
            // screen.
            subtitleView.isVisible = mode != PowerUpsMode.USA
        }
    }

    /**
     * Re-read from the arguments on each access; requireArguments throws when no arguments were
     * set, and the cast fails if "key_mode" holds anything but a PowerUpsMode.
     */
    private val mode: PowerUpsMode
        get() = requireArguments().getSerializable("key_mode") as PowerUpsMode

    /**
     * Toggles the progress bar and the action title in opposite directions, so at most one of them
     * is shown at a time.
     */
    private fun setLoading(b: Boolean) {
        binding.progressBar.showGone(b)
        binding.titleView.showGone(!b)
    }

    private fun finish() {
        // Pops the top back-stack entry of the hosting activity, and does nothing once the
        // fragment is detached.
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun onPostViewCreated() {
        with(binding) {
            // swallow clicks on the background
            root.setOnClickListener { }
            subtitleView.onClick { finish() }
            layoutPuaActionContainer.onClick {
                // Branches are checked in order: USA always closes, a purchase flag triggers
                // buying the mode's package, and otherwise the screen closes and the settings
                // scene opens at "id_power_ups".
                when {
                    mode == PowerUpsMode.USA -> finish()
                    viewModel.hasPurchase ->
                        with(viewModel) {
                            when (mode) {
                                PowerUpsMode.MAP_THEME ->
                                    with(powerUpsManager) {
                                        purchase(requireActivity(), mapThemesPackage)
                                    }

                                PowerUpsMode.REGIONS_CITIES ->
                                    with(powerUpsManager) {
                                        purchase(requireActivity(), citiesRegionsPackage)
                                    }

                                PowerUpsMode.BUNDLE ->
                                    with(powerUpsManager) {
                                        purchase(requireActivity(), bundlePackage)
                                    }

                                else -> Unit
                            }
                        }

                    else -> {
                        finish()
                        (activity as? MainActivity)?.currentScene?.showSettings("id_power_ups")
                    }
                }
            }
            observe(viewModel.item) {
                // Resets loading first so each state starts from the title-visible layout; Hidden
                // then switches back to the spinner.
                setLoading(false)
                when (it) {
                    is PowerUpsAdState.Hidden ->
                        setLoading(true)

                    is PowerUpsAdState.Message ->
                        binding.titleView.text = it.text

                    // A Dismissed state closes the screen the same way the dismiss link does.
                    PowerUpsAdState.Dismissed -> finish()

                    else -> Unit
                }
            }
        }
    }

    object AdsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> PowerUpHeaderBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
        ): PowerUpHeaderBinding {

            // Inflates without attaching so the root can be cast and searched first, then adds it
            // to the container by hand when asked; attachToParent with a null container throws.
            val ui = inflater.inflate(R.layout.fragment_pu_ads, container, false)
            if (attachToParent) {
                container!!.addView(ui)
            }

            val headerContainer: FrameLayout? = ui.findViewById(R.id.headerContainer)
            val layoutPuaActionContainer: FrameLayout? = ui.findViewById(R.id.layoutPuaActionContainer)
            val headerRecyclerView: PowerUpHeaderRcView? = ui.findViewById(R.id.paRcHeader)
            val headerView: PowerUpHeaderView? = ui.findViewById(R.id.paSettingsHeader)
            val progressBar: ProgressBar? = ui.findViewById(R.id.progressBarPuAd)
            // Throws ClassCastException if the layout root is not a FrameLayout.
            val frameLayout = ui as FrameLayout
            val titleView: TextView? = ui.findViewById(R.id.tvPuAction)
            val subtitleView: TextView? = ui.findViewById(R.id.tvPuAdDismiss)

            if (
                   headerContainer == null
                || layoutPuaActionContainer == null
                || headerRecyclerView == null
                || headerView == null
                || progressBar == null
                || titleView == null
                || subtitleView == null
            ) {
                // Reports only the first missing view in declaration order; for example, if both
                // progressBar and titleView are absent, the message names progressBarPuAd.
                val missingId = if (headerContainer == null) {
                    ui.resources.getResourceName(R.id.headerContainer)
                } else if (layoutPuaActionContainer == null) {
                    ui.resources.getResourceName(R.id.layoutPuaActionContainer)
                } else if (headerRecyclerView == null) {
                    ui.resources.getResourceName(R.id.paRcHeader)
                } else if (headerView == null) {
                    ui.resources.getResourceName(R.id.paSettingsHeader)
                } else if (progressBar == null) {
                    ui.resources.getResourceName(R.id.progressBarPuAd)
                } else if (titleView == null) {
                    ui.resources.getResourceName(R.id.tvPuAction)
                } else {
                    ui.resources.getResourceName(R.id.tvPuAdDismiss)
                }
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // Every nullable lookup is proven non-null by the check above, so the smart casts let
            // them pass as non-null binding fields.
            return PowerUpHeaderBinding(
                frameLayout,
                headerContainer,
                layoutPuaActionContainer,
                headerRecyclerView,
                headerView,
                progressBar,
                titleView,
                subtitleView
            )
        }
    }
}
