/*
 * Hosts a two-tab cities/regions pager for the territory id passed under key_territory_id, which
 * must be present because every read of it uses !!. onPreAttach injects the factory, and
 * onViewReady creates the view model before calling super. initialPageIndex reads that view model,
 * so it depends on this assignment having happened first.
 */
package app.scenes.ixrania.pager.view

import app.util.inject
import androidx.lifecycle.ViewModelProviders
import app.injection.viewmodels.ViewModelFactory
import app.onboarding.model.MapScope
import app.tabpager.TabPagerFragment
import javax.inject.Inject
import app.scenes.ixrania.pager.adapter.IxraNiaPagerAdapter
import app.di.provider.logging.IxraNiaPagerViewModel
import androidx.fragment.app.FragmentStatePagerAdapter

class IxraNiaFragment: TabPagerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: IxraNiaPagerViewModel

    override fun onPreAttach() {
        // dependency injection of the @Inject fields
        inject()
    }

    override fun onViewReady() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(IxraNiaPagerViewModel::class.java)
        super.onViewReady()
        viewModel.checkUsa(arguments?.getString("key_territory_id")!!)
    }

    override fun createAdapter(): FragmentStatePagerAdapter {
        return IxraNiaPagerAdapter(
                this,
                arguments?.getString("key_territory_id")!!
        )
    }

    /**
     * Bundle.getBoolean gives false for a missing key, so the regions tab opens only when the flag
     * is true or there are no arguments, and the theme value is not "usa"; otherwise the cities
     * tab opens.
     */
    override fun initialPageIndex(): Int {
        return if (arguments?.getBoolean("key_should_change_maptype") != false
                && viewModel.mapThemeLiveData.value?.value != "usa") { 1 } else { 0 }
    }

    /**
     * Same flag rule as initialPageIndex; positions other than 0 and 1 change nothing.
     */
    override fun onPageSelected(position: Int) {
        if (arguments?.getBoolean("key_should_change_maptype") != false) {
            when(position) {
                0 -> viewModel.setLandaLor(MapScope.CITIES)
                1 -> viewModel.setLandaLor(MapScope.REGIONS)
            }
        }
    }

    /**
     * Skips everything when the id matches the last applied filter or the adapter has another
     * type; otherwise each list fragment already created gets the id as territoryId and search
     * query, then re-queries.
     */
    fun setTerritoryFilter(id: String?) {
        (pagerAdapter as? IxraNiaPagerAdapter).let { adapter ->
            if (adapter != null && adapter.territoryFilter != id) {
                adapter.territoryFilter = id
                adapter.regionsFragment?.let {
                    it.territoryId = id
                    it.viewModel.searchQuery = id
                    it.viewModel.queryData(false)
                }
                adapter.citiesFragment?.let {
                    it.territoryId = id
                    it.viewModel.searchQuery = id
                    it.viewModel.queryData(false)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroyViewCleanup() {
    }
}
