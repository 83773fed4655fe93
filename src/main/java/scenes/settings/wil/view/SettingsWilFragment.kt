/*
 * Shows the where-lived list. Each emission of the view model's countries is diffed against the
 * adapter's current rows, copied into the adapter and sent as row-level updates, and an empty
 * layout is shown when the new list is empty. A click on a row goes to the view model with its
 * territory id. Nested scrolling of the list is turned off before the back button pops this
 * screen. It is turned on again on resume, which also asks the nearest CoordinatorLayout ancestor
 * to lay out again.
 */
package scenes.settings.wil.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import world.skratch.app.R
import world.skratch.app.databinding.FragmentSettingsWhereLivedBinding
import app.settings.wil.adapter.WilCountryAdapter
import app.settings.wil.adapter.WilItemClickListener
import scenes.settings.wil.diff.WilDiffCallback
import world.skratch.app.scenes.settings.wil.viewmodel.SettingsWILViewModel
import app.ui.base.BaseViewBindingFragment
import app.injection.viewmodels.ViewModelFactory
import app.ui.view.showGone
import app.ui.view.observe
import app.ui.view.onClick

class SettingsWilFragment : BaseViewBindingFragment<FragmentSettingsWhereLivedBinding>() {

    @Inject lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: SettingsWILViewModel

    /**
     * The adapter is built with the fragment, but the listener reads viewModel only when a row is
     * clicked, and by then onCreate has assigned it.
     */
    private val adapter = WilCountryAdapter(object : WilItemClickListener {
        override fun onItemClick(territoryId: String) {
            viewModel.onWilClicked(territoryId)
        }
    })

    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentSettingsWhereLivedBinding
            = FragmentSettingsWhereLivedBinding::inflate

    override fun onPreAttach() {
        AndroidSupportInjection.inject(this)
    }

    override fun onViewReady() {
        with(binding.recyclerView) {
            adapter = this@SettingsWilFragment.adapter
            setHasFixedSize(true)
        }
        with(binding.settingsHeader) {
            tvSettingsHeaderTitle.text = getString(R.string.settings_wil)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsWILViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Need to enable scrolling again
        setScrollingEnabled(true)
    }

    override fun onPostViewCreated() {
        with(binding) {
            with(settingsHeader.btnBack) {
                // Scrolling goes off here and back on in onResume, so it is restored if this
                // screen is shown again.
                onClick {
                    // Disable scrolling before destroying the view
                    setScrollingEnabled(false)
                    // Go back to settings
                    parentFragment?.childFragmentManager?.popBackStackImmediate()
                }
            }
        }

        observe(viewModel.countries) {
            // Used for recyclerView compare and diff
            val diff = DiffUtil.calculateDiff(WilDiffCallback(adapter.items, it))

            // Populate wil countries
            adapter.items.clear()
            adapter.items.addAll(it)
            diff.dispatchUpdatesTo(adapter)
            // Empty layout if there are no countries
            binding.emptyLayout.showGone(it.isEmpty())
        }
    }

    // Toggles nested scrolling of the list; when enabled, the enclosing CoordinatorLayout is laid out again
    private fun setScrollingEnabled(enabled: Boolean) {
        binding.recyclerView.isNestedScrollingEnabled = enabled
        // Request layout
        if (enabled) {
            // The search starts at the root layout's parent and climbs the ancestors until it
            // finds a CoordinatorLayout. If there is none, the loop ends at null and no layout is
            // requested.
            var rootView = binding.rootLayout.parent
            while (rootView != null && rootView !is CoordinatorLayout) {
                rootView = rootView.parent
            }
            rootView?.requestLayout()
        }
    }
}
