/*
 * Shows one territory's regions under a title bar that switches between a title and a search
 * field. The territory id comes from the fragment arguments. onViewReady loads the territory
 * through the view model, whose placeName the title observes. onAnimationEnd places the regions
 * fragment in the child container. Search text is forwarded to that regions fragment through a
 * safe call, so queries typed before it exists go nowhere. The back icon appears only outside
 * tutorial mode and pops the parent's child back stack.
 */
package app.territory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.util.inject
import app.ui.view.observe
import app.ui.view.onClick
import app.injection.viewmodels.ViewModelFactory
import app.velrolor.territory.viewmodel.VelroLorByTerritoryViewModel
import app.places.countrylist.ui.newTerritoryMapFragment
import app.scenes.ixrania.pager.view.IxraNiaFragment
import app.ui.base.BaseViewBindingFragment
import app.ui.view.showGone
import javax.inject.Inject
import world.skratch.app.R
import world.skratch.app.databinding.FragmentMarkRegionscitiesByterritoryContainerBinding

class TerritoryRegionsFragment : BaseViewBindingFragment<FragmentMarkRegionscitiesByterritoryContainerBinding>() {

    private companion object {
        private val defaultFlags = 0

        /**
         * Search mode shows only the search field. Leaving it restores the search icon, the title
         * and, when isBackAvailable is true, the back icon. Focus moves into the field only on
         * entry.
         */
        fun updateSearchMode(fragment: TerritoryRegionsFragment, showSearch: Boolean){
            fragment.binding.searchView.showGone(showSearch)
            fragment.binding.imgSearch.showGone(!showSearch)
            fragment.binding.imgBack.showGone(!showSearch && fragment.isBackAvailable)
            fragment.binding.tvTerritory.showGone(!showSearch)
            if (showSearch) {
                fragment.binding.searchView.focusSearch()
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: VelroLorByTerritoryViewModel

    private var regionsFragment: IxraNiaFragment? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMarkRegionscitiesByterritoryContainerBinding
        get() = TerritoryRegionsBindingInflater

    override fun onPreAttach() {
        inject()
    }

    override fun onViewReady() {
        val factory = viewModelFactory
        // The provider scopes the view model to this fragment, so the same instance is returned
        // for later lookups with this owner.
        viewModel = ViewModelProviders.of(this, factory).get(VelroLorByTerritoryViewModel::class.java)
        binding.imgBack.showGone(isBackAvailable)

        // The arguments must carry key_territory_id, otherwise !! throws. The same argument is
        // read again in onAnimationEnd.
        val territoryId = arguments?.getString("key_territory_id")!!
        viewModel.loadTerritory(territoryId)
    }

    override fun onPostViewCreated() {
        /* Back icon: pops the parent fragment's child back stack */
        binding.imgBack.onClick {
            parentFragment?.childFragmentManager?.popBackStack()
        }

        /* Search icon: enters search mode */
        binding.imgSearch.onClick {
            updateSearchMode(this,true)
        }

        /* Cancelling the search leaves search mode */
        binding.searchView.onCancelClicked = {
            updateSearchMode(this,false)
        }

        /* Pass entered text queries on to the regions fragment */
        binding.searchView.onQueryListener = { query ->
            regionsFragment?.setTerritoryFilter(query)
        }

        observe(viewModel.placeName) {
            binding.tvTerritory.setText(it)
        }
    }

    override fun onAnimationEnd() {
        val territoryId = arguments?.getString("key_territory_id")!!
        // The reference is kept so the search query listener can pass filters to this child.
        regionsFragment = newTerritoryMapFragment(territoryId, false)

        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainerMRC, regionsFragment!!)
            .commit()
    }

    /**
     * With no arguments this is false, since null == false fails. Arguments lacking
     * key_tutorial_mode give true, because getBoolean then returns false.
     */
    val isBackAvailable: Boolean
        get() = arguments?.getBoolean("key_tutorial_mode") == false

    override fun onDestroyViewCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
