/*
 * Bottom-sheet host for the map theme screen, with a titled header and back button, a two-page
 * pager with tabs, and a preview view. onViewReady builds the view model and connects the pager to
 * the tab layout. onPostViewCreated then attaches the listeners and passes every colors value from
 * the view model to the preview. The preview is hidden whenever a page other than the first is
 * selected.
 */
package app.maptheme.host

import app.ui.view.addPageChangeListener
import app.ui.view.observe
import app.ui.view.onClick
import app.util.inject
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.inject.profiles.MapThemeViewModel
import app.injection.viewmodels.ViewModelFactory
import app.maptheme.pager.MapThemePagerAdapter
import app.ui.base.BaseSheetDialogFragment
import app.ui.view.showGone
import javax.inject.Inject
import world.skratch.app.R
import world.skratch.app.databinding.FragmentMapthemeBinding
import androidx.lifecycle.ViewModelProviders

class MapThemeFragment : BaseSheetDialogFragment<FragmentMapthemeBinding>() {

    companion object {
        const val NO_ID = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: MapThemeViewModel
    lateinit var pagerAdapter: MapThemePagerAdapter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMapthemeBinding =
        FragmentMapthemeBinding::inflate
    override val sheetContainerView: View
        get() = binding.rootLayout

    override fun onPreAttach() = inject()

    override fun onViewReady() {
        // This lookup relies on inject() in onPreAttach having already filled viewModelFactory.
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(MapThemeViewModel::class.java)
        binding.header.tvSettingsHeaderTitle.text = getString(R.string.maptheme_title)

        pagerAdapter =
            MapThemePagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.viewPager = binding.viewPager
    }

    override fun onPostViewCreated() {
        // Back button pops the activity's back stack
        binding.header.btnBack.onClick { activity?.supportFragmentManager?.popBackStack() }

        // The preview is only shown on the first page
        binding.viewPager.addPageChangeListener { position ->
            binding.mapThemePreviewView.showGone(position == 0)
        }

        observe(viewModel.colors) { binding.mapThemePreviewView.colors = it }
    }
}
