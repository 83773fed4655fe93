/*
 * Shows the icon of the explore tab passed in this fragment's arguments, and does nothing else.
 */
package explore.details.placeholder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BaseViewBindingFragment
import world.skratch.app.databinding.FragmentExploreDetailsPlaceholderBinding
import world.skratch.app.scenes.explore.details.container.tabs.main.model.ExploreTabItem

class ExploreDetailsPlaceholderFragment : BaseViewBindingFragment<FragmentExploreDetailsPlaceholderBinding>() {

    override val bindingInflater: (
        LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentExploreDetailsPlaceholderBinding = FragmentExploreDetailsPlaceholderBinding::inflate

    override fun onViewReady() {
        // The arguments must hold an ExploreTabItem under this key with a non-null iconRes, or the
        // cast or the !! below throws.
        val tab = arguments?.getSerializable("key_explore_item") as ExploreTabItem
        binding.imgIcon.setImageResource(tab.iconRes!!)
    }

    override fun onDestroyViewCleanup() {}
}
