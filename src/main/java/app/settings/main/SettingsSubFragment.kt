package app.settings.main

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BaseViewBindingFragment
import app.utils.openUrl
import app.ui.view.onClick
import settings.model.SettingsMenuItem
import settings.ui.adapter.SettingsAdapter
import world.skratch.app.databinding.FragmentSettingsSubBinding

/**
 * A list of settings items. We pass in a title and a parcel array of settings items
 * and display them here without any onward navigation to further sub-screens for each.
 */
class SettingsSubFragment : BaseViewBindingFragment<FragmentSettingsSubBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsSubBinding =
        FragmentSettingsSubBinding::inflate

    private lateinit var settingsAdapter: SettingsAdapter

    override fun onViewReady() {
        // Rows without a URL resource ignore taps; the URL is resolved from resources at click
        // time.
        settingsAdapter = SettingsAdapter { item ->
            item.urlRes?.let {
                val url = getString(it)
                // Nothing opens if the fragment is detached from its activity.
                activity?.openUrl(url)
            }
        }
        binding.recyclerView.adapter = settingsAdapter
    }

    override fun onPostViewCreated() {
        binding.settingsHeader.tvSettingsHeaderTitle.text = arguments?.getString("key_title")
        // A missing or mistyped array yields null, which the adapter shows as an empty list;
        // missing arguments entirely throw.
        settingsAdapter.setItems(requireArguments().getParcelableArray("key_sub_items") as? Array<SettingsMenuItem>)
        binding.settingsHeader.btnBack.onClick {
            // Back pops the parent's child back stack, so this screen must be pushed onto that
            // stack.
            parentFragment?.childFragmentManager?.popBackStack()
        }
    }

    override fun onDestroyViewCleanup() {}
}
