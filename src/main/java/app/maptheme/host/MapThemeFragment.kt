package app.maptheme.host

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.inject.profiles.MapThemeViewModel
import app.injection.viewmodels.ViewModelFactory
import app.maptheme.pager.MapThemePagerAdapter
import app.ui.base.BaseSheetDialogFragment
import app.ui.view.setVisible
import javax.inject.Inject
import world.skratch.app.R
import world.skratch.app.databinding.FragmentMapthemeBinding
import x.a.a.b.a
import z.j.f.p.h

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
    /**
     * The sheet behaviour is applied to the root layout of this binding.
     */
    override val sheetContainerView: View
        get() = binding.rootLayout

    override fun onPreAttach() = h.q0(this)

    override fun onViewReady() {
        // Assigned here so onPostViewCreated can observe colors right after.
        viewModel =
            a.Y(this, viewModelFactory).a(MapThemeViewModel::class.java)
        binding.header.tvSettingsHeaderTitle.text = getString(R.string.maptheme_title)

        // Pages are created through this fragment's childFragmentManager, so they live and die
        // with the sheet.
        pagerAdapter =
            MapThemePagerAdapter(this)
        // The pager gets its adapter before the tab layout is bound to it.
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    override fun onPostViewCreated() {
        // Back button pops the activity's back stack
        h.o1(binding.header.btnBack) { activity?.supportFragmentManager?.W() }

        // The preview is only shown on the first page
        h.j(binding.viewPager, { position ->
            binding.mapThemePreviewView.setVisible(position == 0)
        })

        // Preview colors follow the view model, independent of which page is showing.
        h.a1(this, viewModel.colors) { binding.mapThemePreviewView.setColors(it) }
    }
}
