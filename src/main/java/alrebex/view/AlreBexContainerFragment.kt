/*
 * Hosts a switcher fragment inside a container view and forwards the search box's query to the
 * city and region lists inside it. onViewReady finds or adds that child fragment and stores it,
 * and onPostViewCreated installs the query listener, which reaches the lists through the child's
 * pager adapter. On view destruction, search focus is cleared and the keyboard hidden.
 */
package alrebex.view

import androidx.fragment.app.commit

import app.velrolor.switcher.pager.RcSwitcherPagerAdapter
import app.velrolor.switcher.view.RcSwitcherFragment
import app.ui.base.BaseViewBindingFragment
import app.ui.view.hideKeyboard
import app.marklocation.alrebex.viewmodel.loadWithDebounce

import world.skratch.app.R
import world.skratch.app.databinding.FragmentMarkterritoryContainerBinding

class AlreBexContainerFragment : BaseViewBindingFragment<FragmentMarkterritoryContainerBinding>() {

    override val bindingInflater = ContainerBindingInflater
    /**
     * Set in onViewReady; while it is null, the query listener does nothing.
     */
    var territoriesFragment: RcSwitcherFragment? = null

    /**
     * Keeps the added fragment so the search listener can reach its pager adapter; it is added
     * only when the container does not already hold a restored one.
     */
    override fun onViewReady() {
        territoriesFragment = (childFragmentManager.findFragmentById(R.id.fragmentContainerML) as? RcSwitcherFragment)
            ?: RcSwitcherFragment().also {
            childFragmentManager.commit { add(
                R.id.fragmentContainerML,
                it,
                null
            ) }
        }
    }

    override fun onDestroyViewCleanup() {}

    override fun onDestroyView() {
        binding.searchView.clearSearchFocus()
        requireActivity().hideKeyboard()
        super.onDestroyView()
    }

    override fun onPostViewCreated() {
        binding.searchView.onQueryListener = { query ->
            (territoriesFragment?.pagerAdapter as? RcSwitcherPagerAdapter)?.let {
                // The adapter's pageTitle records the last query sent, so a repeated query, such
                // as "par" arriving twice, reloads nothing; only a changed query updates both
                // lists.
                if (it.pageTitle != query) {
                    it.pageTitle = query
                    it.citiesFragment?.viewModel?.apply {
                        searchText = query
                        // Cities reload through the debounced path, while regions below call
                        // loadData directly.
                        loadWithDebounce(triggerCritic = true)
                    }
                    it.regionsFragment?.viewModel?.apply {
                        this.query = query
                        loadData()
                    }
                }
            }
        }
    }

}
