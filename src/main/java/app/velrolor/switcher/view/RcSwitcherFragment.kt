/*
 * Hosts the switcher tabs through RcSwitcherPagerAdapter and opens on the page that matches the
 * current map scope.
 */
package app.velrolor.switcher.view

import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import app.injection.viewmodels.ViewModelFactory
import app.velrolor.switcher.pager.RcSwitcherPagerAdapter
import app.velrolor.switcher.viewmodel.RcSwitcherViewModel
import app.onboarding.model.MapScope
import app.tabpager.TabPagerFragment
import app.util.inject
import javax.inject.Inject

class RcSwitcherFragment : TabPagerFragment() {

    lateinit var viewModel: RcSwitcherViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onPreAttach() {
        // Injection must happen before onViewReady, which builds the view model from
        // viewModelFactory.
        inject()
    }

    override fun onViewReady() {
        // viewModel is set before super.onViewReady so it is ready for initialPageIndex; reading
        // the lateinit field before assignment would throw.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RcSwitcherViewModel::class.java)
        super.onViewReady()
    }

    override fun createAdapter(): FragmentStatePagerAdapter = RcSwitcherPagerAdapter(this)

    override fun onDestroyViewCleanup() {}

    /**
     * A null scope counts as WORLD and gives page 0; every other scope selects page 1.
     */
    override fun initialPageIndex(): Int =
        when (viewModel.mapThemeManager.landaLor.value ?: MapScope.WORLD) {
            MapScope.WORLD -> 0
            else -> 1
        }

            override fun onDestroyView() {
        super.onDestroyView()
    }
}
